/*
 * Callback contract for the asynchronous company load; callbacks arrive on the main thread from
 * onPostExecute.
 */
package com.galvivel.wapdabillchecker.data;

import com.galvivel.wapdabillchecker.responce_model.ElectricityCompaniesMetaData;

import java.util.List;

public interface ElectricCompaniesLoaderListener {
    void onLoadSuccess(List<ElectricityCompaniesMetaData> companiesList);
    void onLoadError();
    void onLoadFailed();
}
