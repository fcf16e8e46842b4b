/*
 * On open, the current year and month are shown and Get_Album loads the album into a three-column
 * grid. Tapping a cell flips that entry's selected flag. Year and month each come from the picker
 * dialog and are only stored until OK is tapped. OK collects the seq of each picked entry, and
 * Post_ArtOfMonth sends them with the chosen year and month; success closes the screen with
 * RESULT_OK, and anything else shows a toast and keeps it open. Both tasks go through request,
 * which returns null when the network call fails.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter;
import com.eltazo.herren_dell1.eltazo.adapter.GalleryAdapter2;
import com.eltazo.herren_dell1.eltazo.adapter.ShopAlbumArtRegisterAdapter;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityShopAlbumArtRegisterBinding;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;
import com.eltazo.herren_dell1.eltazo.util.OnItemClickListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks entries of the shop album as the art of a chosen month (year and month default to this
 * month): GET v1/art lists the album, POST v1/art/mon saves the picks. The album screen reloads
 * its art tab on return.
 */
public class ShopAlbumArtRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityShopAlbumArtRegisterBinding binding;

    private final ArrayList<AlbumModel> album_models = new ArrayList<>();
    private ShopAlbumArtRegisterAdapter adapter;

    /**
     * Kept as strings and concatenated into yearmon: a four-digit year followed by a two-digit
     * month.
     */
    private String year, month;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopAlbumArtRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Calendar calendar = Calendar.getInstance();
        year = String.valueOf(calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, hence the +1, and %02d pads it, so the third month becomes
        // "03".
        month = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        showMonth();

        adapter = new ShopAlbumArtRegisterAdapter(this, album_models, R.layout.item_photo);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            // The first two callbacks take other adapters' holders and do nothing on this screen.
            @Override
            public void OnItemClick(GalleryAdapter.PhotoViewHolder holder, int position) {
            }

            @Override
            public void ShopOnItemClick(GalleryAdapter2.PhotoViewHolder holder, int position) {
            }

            @Override
            public void ShopAlbumOnItemClick(ShopAlbumArtRegisterAdapter.PhotoViewHolder holder, int position) {
                // position indexes album_models, the list the adapter was built on.
                AlbumModel model = album_models.get(position);
                model.setSelected(!model.isSelected());
                // Every cell shows whether anything is picked, so all are rebound.
                adapter.notifyDataSetChanged();
            }
        });
        binding.recyclerGallery.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerGallery.setAdapter(adapter);

        binding.llBack.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.tvMonth.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);

        new Get_Album().execute();
    }

    private void showMonth() {
        binding.tvYear.setText(year + "년");
        binding.tvMonth.setText(month + "월");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_year: {
                // Last year, this year and next year.
                ArrayList<String> list = new ArrayList<>();
                int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                for (int y = thisYear - 1; y <= thisYear + 1; y++) {
                    list.add(String.valueOf(y));
                }
                pick("year", list);
            }
            break;

            case R.id.tv_month: {
                ArrayList<String> list = new ArrayList<>();
                // Twelve zero-padded choices, in the same form as the month set in onCreate.
                for (int m = 1; m <= 12; m++) {
                    list.add(String.format("%02d", m));
                }
                pick("month", list);
            }
            break;

            case R.id.tv_ok: {
                List<AlbumModel> selected = adapter.getSelectedPhotoList();
                if (selected.isEmpty()) {
                    Toast.makeText(this, "이달의 아트로 등록할 앨범을 선택해주세요.", Toast.LENGTH_SHORT).show();
                    return;
                }
                ArrayList<String> seqs = new ArrayList<>();
                for (AlbumModel model : selected) {
                    seqs.add(model.getSeq());
                }
                // The seqs are sent comma-joined, for example "12,15".
                new Post_ArtOfMonth(TextUtils.join(",", seqs)).execute();
            }
            break;
        }
    }

    private void pick(String type, ArrayList<String> list) {
        Intent intent = new Intent(this, ReservationCommonDialog.class);
        intent.putExtra("type", type);
        intent.putExtra("list", list);
        // Both pickers share request 2000; the result's "type" tells a year from a month.
        startActivityForResult(intent, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode isn't checked, and a dialog that returns no data changes nothing.
        if (requestCode == 2000 && data != null) {
            if ("year".equals(data.getStringExtra("type"))) {
                year = data.getStringExtra("content");
            } else if ("month".equals(data.getStringExtra("type"))) {
                month = data.getStringExtra("content");
            }
            showMonth();
        }
    }

    /**
     * Reads the whole answer of one request, or returns null when it fails.
     */
    private static String request(String method, String spec) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(spec).openConnection();
            // Used for both GET and POST. The parameters are in the url and no body is sent.
            conn.setRequestMethod(method);
            conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
            // getInputStream throws an IOException for an HTTP error status, so such answers also
            // come back as null.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuffer sbuf = new StringBuffer();
            String line;
            while ((line = br.readLine()) != null) {
                sbuf.append(line);
            }
            br.close();
            return sbuf.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private class Get_Album extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // size=100000 asks for the whole album in one page.
            return request("GET", BuildConfig.BASE_ADDRESS + "v1/art?page=1&size=100000");
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Logger.d("샵 앨범 : " + s);
            // Cleared first, so the grid shows only this answer. Rows parsed before a
            // JSONException are kept.
            album_models.clear();
            try {
                JSONArray list = new JSONObject(CValue.n2e(s)).getJSONArray("list");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject art = list.getJSONObject(i);
                    // A missing number defaults to "0" and a missing proctime to "0000", so these
                    // fields are never null in the models.
                    album_models.add(new AlbumModel(art.optString("seq", "0"), art.optString("artno", "0"),
                            art.optString("artname"), art.optString("amt", "0"), art.optString("custamt", "0"),
                            art.optString("proctime", "0000"), art.optString("thumburl")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            adapter.notifyDataSetChanged();
        }
    }

    private class Post_ArtOfMonth extends AsyncTask<String, Void, String> {
        private final String seqs;

        Post_ArtOfMonth(String seqs) {
            this.seqs = seqs;
        }

        @Override
        protected String doInBackground(String... strings) {
            // A four-digit year, the month "03" and the seqs "12,15" are sent as
            // yearmon=<year>03&seqs=12,15.
            return request("POST", BuildConfig.BASE_ADDRESS + "v1/art/mon?yearmon=" + year + month + "&seqs=" + seqs);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A null answer, an unparsable one and any result other than SUCCESS all fall
                // through to the toast below.
                if (s != null && "SUCCESS".equals(new JSONObject(s).optString("result"))) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Toast.makeText(ShopAlbumArtRegisterActivity.this, "이달의 아트를 등록하지 못했습니다.", Toast.LENGTH_SHORT).show();
        }
    }
}
