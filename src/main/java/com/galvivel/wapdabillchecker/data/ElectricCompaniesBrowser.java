/*
 * Reads a bundled JSON asset of electricity companies on a background thread, turns its named
 * array into metadata objects, and reports back on the main thread through a listener.
 * loadElectricCompanies chains the two static helpers: loadJSONFromAsset supplies the raw text,
 * and getElectricityCompanies turns it into a list. onPostExecute then calls onLoadSuccess for a
 * non-empty list and onLoadFailed otherwise.
 */
package com.galvivel.wapdabillchecker.data;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.JsonSyntaxException;
import com.galvivel.wapdabillchecker.responce_model.ElectricityCompaniesMetaData;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricCompaniesBrowser {

    //Load the electric company list using listener from asset folder
    public static void loadElectricCompanies(final Context context, final ElectricCompaniesLoaderListener loaderListener) {

        // Uses THREAD_POOL_EXECUTOR so this load does not wait behind other AsyncTasks in the
        // default serial queue.
        new AsyncTask<Void, Void, Void>() {

            // Written in doInBackground and read in onPostExecute; AsyncTask runs the two in that
            // order, so the list is set before it is read.
            List<ElectricityCompaniesMetaData> companiesList = new ArrayList<>();

            @Override
            protected Void doInBackground(Void... voids) {
                String companies = loadJSONFromAsset(context);
                // The key names the top-level array in the asset; getElectricityCompanies never
                // returns null, so onPostExecute gets either entries or an empty list.
                companiesList = getElectricityCompanies(companies, "electricity_companies");
                return null;
            }

            @Override
            protected void onPostExecute(Void responce) {
                super.onPostExecute(responce);
                // With a null listener the load runs silently; an empty list, for example from a
                // missing asset or bad JSON, goes to onLoadFailed.
                if (loaderListener != null) {
                    if (companiesList != null && companiesList.size() >= 1) {
                        loaderListener.onLoadSuccess(companiesList);
                    } else
                        loaderListener.onLoadFailed();
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    //method to load the electricity companies json
    public static String loadJSONFromAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("electricity_companies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // The null result passes into getElectricityCompanies, which catches the failure and
            // returns an empty list.
            return null;
        }
    }


    //method to get the electricity companies company list from json
    public static List<ElectricityCompaniesMetaData> getElectricityCompanies(String objData, String company_data) {
        List<ElectricityCompaniesMetaData> electricityCompaniesMetaData = new ArrayList<>();

        try {
            // A null or malformed string, or a missing array key, lands in a catch below, which
            // returns whatever entries were added so far, possibly none.
            JSONObject jsonObject = new JSONObject(objData);
            JSONArray companiesArray = jsonObject.getJSONArray(company_data);

            for (int i = 0; i < companiesArray.length(); i++) {
                ElectricityCompaniesMetaData companyMetaData = new ElectricityCompaniesMetaData();
                JSONObject data = companiesArray.getJSONObject(i);
                // optInt and optString fall back to defaults (0 and an empty string) for absent
                // keys, so an incomplete entry is still added and does not stop the loop.
                companyMetaData.setId(data.optInt("id"));
                companyMetaData.setTitle(data.optString("title"));
                companyMetaData.setName(data.optString("name"));
                companyMetaData.setImage(data.optString("image"));
                electricityCompaniesMetaData.add(companyMetaData);
            }

            return electricityCompaniesMetaData;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (JsonSyntaxException | NullPointerException e) {
            e.printStackTrace();
        }

        return electricityCompaniesMetaData;
    }
}
