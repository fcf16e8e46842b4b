/*
 * Loads one album entry by its seq from GET v1/art/{seq}, fills the pager's photo list and keeps
 * the entry's text fields (artname, amt, custamt, proctime, artno, appshowyn) and categories,
 * which the modify button hands on to AddShopAlbumActivity. Both network calls go through request
 * on an AsyncTask's background thread and update the screen in onPostExecute on the main thread. A
 * modify that returns data reloads the entry, and a delete answered with SUCCESS closes the screen
 * with RESULT_OK. With type customer, llLayout is hidden.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.AlbumPagerAdapter;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityShopAlbumDetailBinding;
import com.eltazo.herren_dell1.eltazo.extend.AlertDialogExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumDetailModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One album entry ("seq" extra): its photos in a pager with a dot indicator. From the album it can
 * be modified (AddShopAlbumActivity) or deleted, and then answers RESULT_OK so the list reloads
 * (request 1000). Opened from a customer's procedure row ("type" customer) it only shows the photos.
 */
public class ShopAlbumDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityShopAlbumDetailBinding binding;

    private String seq = "", type = "";
    /**
     * These defaults match the optString fallbacks in Get_ArtDetail, so a modify started before
     * the detail has loaded, or after loading failed, sends these values.
     */
    private String artname = "", amt = "0", custamt = "0", proctime = "0000", artno = "0", appshowyn = "";
    /**
     * album_pager_adapter holds this same list object, so Get_ArtDetail clears and refills it in
     * place; assigning a new list would leave the pager showing the old one.
     */
    private ArrayList<AlbumDetailModel> album_detail_models;
    /**
     * Filled from artCategories in the answer and passed to the modify screen as the category
     * extra; it stays empty when the answer has none.
     */
    private ArrayList<String> artCategories;
    private AlbumPagerAdapter album_pager_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopAlbumDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        seq = CValue.n2e(getIntent().getStringExtra("seq"));
        type = CValue.n2e(getIntent().getStringExtra("type"));
        // The title starts from the caller's name extra; Get_ArtDetail fills it only when it is
        // still empty.
        binding.tvTitle.setText(CValue.n2e(getIntent().getStringExtra("name")));

        album_detail_models = new ArrayList<>();
        artCategories = new ArrayList<>();
        album_pager_adapter = new AlbumPagerAdapter(album_detail_models, this);
        binding.viewPager.setAdapter(album_pager_adapter);
        // One dot per photo, following the pager.
        new TabLayoutMediator(binding.tlIndicator, binding.viewPager, (tab, position) -> { }).attach();

        if (type.equals("customer")) {
            binding.llLayout.setVisibility(View.GONE);
        }

        binding.llBack.setOnClickListener(this);
        binding.llModify.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);

        // This is the first load; onActivityResult runs it again after a modify.
        new Get_ArtDetail().execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_modify: {
                Intent intent = new Intent(this, AddShopAlbumActivity.class);
                intent.putExtra("type", "modify");
                intent.putExtra("model", album_detail_models);
                intent.putExtra("artname", artname);
                intent.putExtra("amt", amt);
                intent.putExtra("custamt", custamt);
                intent.putExtra("proctime", proctime);
                intent.putStringArrayListExtra("category", artCategories);
                intent.putExtra("artno", artno);
                intent.putExtra("seq", seq);
                intent.putExtra("appshowyn", appshowyn);
                // Request code 10000 is the one onActivityResult checks for.
                startActivityForResult(intent, 10000);
            }
            break;

            case R.id.ll_delete:
                // Deletion runs only after the user confirms. The Java lambda must return a value
                // for the Kotlin function type's Unit result, so it returns null.
                AlertDialogExtendKt.showCustomAlert(this, artname + " 을 삭제하시겠습니까?", "앨범 삭제", (ok, any) -> {
                    if (ok) {
                        new Delete_Art().execute();
                    }
                    return null;
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a modify the entry is shown anew, and the album list reloads on return.
        if (requestCode == 10000 && data != null) {
            binding.tvTitle.setText(CValue.n2e(data.getStringExtra("artname")));
            // RESULT_OK is set now but delivered only when this screen finishes, so the list that
            // opened it reloads even if the user just goes back.
            setResult(RESULT_OK);
            new Get_ArtDetail().execute();
        }
    }

    /**
     * Reads the whole answer of one request, or returns null when it fails.
     */
    private static String request(String method, String spec) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(spec).openConnection();
            conn.setRequestMethod(method);
            // Every call carries the stored JWT in the GD-Auth-Token header.
            conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
            // getInputStream throws an IOException for HTTP error statuses, so those also end in
            // the null return.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuffer sbuf = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined without them; the JSON
                // parses the same either way.
                sbuf.append(line);
            }
            br.close();
            return sbuf.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is released on both the success and the failure path.
            if (conn != null) conn.disconnect();
        }
    }

    private class Get_ArtDetail extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread; seq from the intent is appended as the last path segment.
            return request("GET", BuildConfig.BASE_ADDRESS + "v1/art/" + seq);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Logger.d("앨범 상세보기 : " + s);
            // A failed request leaves the screen as it was, without notifying the adapter.
            if (s == null) return;
            try {
                JSONObject jsonObj = new JSONObject(s);
                JSONObject artObj = jsonObj.getJSONObject("art");
                artname = artObj.optString("artname");
                amt = artObj.optString("amt", "0");
                custamt = artObj.optString("custamt", "0");
                proctime = artObj.optString("proctime", "0000");
                artno = artObj.optString("artno", "0");
                appshowyn = artObj.optString("appshowyn");
                // Keeps a title that was already set from the name extra or from a modify's
                // returned artname.
                if (binding.tvTitle.getText().length() == 0) {
                    binding.tvTitle.setText(artname);
                }

                // Cleared before the loop so that a reload after a modify does not add the photos
                // a second time.
                album_detail_models.clear();
                JSONArray imgList = jsonObj.getJSONArray("imgList");
                for (int i = 0; i < imgList.length(); i++) {
                    JSONObject object = imgList.getJSONObject(i);
                    // Each photo keeps its thumburl and imgno, with imgno falling back to 0 when
                    // it is absent.
                    album_detail_models.add(new AlbumDetailModel(object.optString("thumburl"), object.optString("imgno", "0")));
                }
                artCategories.clear();
                // optJSONArray gives null when the key is missing, and the loop condition turns
                // that into zero categories.
                JSONArray categoryArray = jsonObj.optJSONArray("artCategories");
                for (int j = 0; categoryArray != null && j < categoryArray.length(); j++) {
                    artCategories.add(categoryArray.optString(j));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, so the pager shows whatever was filled before
            // parsing stopped.
            album_pager_adapter.notifyDataSetChanged();
        }
    }

    private class Delete_Art extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Same path as the detail load, but with the DELETE method.
            return request("DELETE", BuildConfig.BASE_ADDRESS + "v1/art/" + seq);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Only a parsable answer whose result is SUCCESS counts; a null answer, bad JSON
                // or any other result falls through to the toast.
                if (s != null && "SUCCESS".equals(new JSONObject(s).optString("result"))) {
                    // RESULT_OK tells the caller that the album list changed.
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(ShopAlbumDetailActivity.this, "앨범을 삭제하지 못했습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
