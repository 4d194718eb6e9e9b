/*
 * Plain holder for one company's id, short title, full name and image, filled through setters;
 * only the title and name can be read back.
 */
package com.galvivel.wapdabillchecker.responce_model;

/**
 * Holds one electricity company read from the bundled company list.
 */
public class ElectricityCompaniesMetaData {

    private int id;

    private String title;

    private String name;

    private String image;


    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
