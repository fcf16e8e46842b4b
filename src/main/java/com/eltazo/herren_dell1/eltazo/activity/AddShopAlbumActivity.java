/*
 * Keeps one list of photo slots that the pickers, the delete icons and the save task all work on,
 * and redraws the three slots from it after every change. Time comes from a dialog picker as
 * two-digit hour and minute strings, and new photos come from the gallery as file paths. Save runs
 * Post_Art off the main thread: it swaps each file path for the id the upload returns, then sends
 * every field as query parameters and hands the saved entry back. The saving flag is set before
 * the task starts and cleared when it ends, and it blocks a second save and any photo removal in
 * between.
 */
package com.eltazo.herren_dell1.eltazo.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.databinding.ActivityShopAlbumAddBinding;
import com.eltazo.herren_dell1.eltazo.dialog.ReservationCommonDialog;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.AlbumDetailModel;
import com.eltazo.herren_dell1.eltazo.model.ImageModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registers or edits a shop album entry: up to three photos, name, price, customer price and time
 * taken. "type" is "register" (a sale's work photo), "sale_modify" or "modify" (an existing entry,
 * with its fields and photos as extras), or absent (a new entry from the album). New photos are
 * uploaded to v1/image first; the entry is then saved and artno, seq, artname and artcnt go back
 * to the caller (request 10000).
 */
public class AddShopAlbumActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Three slots on screen; the extras, the gallery result, the tap check and showImages all stop
     * at this count.
     */
    private static final int MAX_IMAGES = 3;

    private ActivityShopAlbumAddBinding binding;

    /**
     * artno defaults to "0" and appshowyn to "Y", and an edit overwrites them from its extras. seq
     * stays empty for a new entry, which is what makes Post_Art choose POST.
     */
    private String type = "", seq = "", artno = "0", appshowyn = "Y";
    /**
     * These are concatenated into proctime, so 09 hours and 30 minutes is sent as "0930".
     */
    private String hour = "00", minute = "00";
    private ArrayList<String> categories;

    /**
     * One entry a photo slot, in slot order: a server url for a kept photo or a file path for a
     * new one. Paths are replaced by their urls when uploaded.
     */
    private final ArrayList<String> images = new ArrayList<>();

    /**
     * True from the moment a valid save starts until Post_Art's onPostExecute. While it is set,
     * taps on OK and on the delete icons are ignored, so the list isn't changed under the upload
     * loop.
     */
    private boolean saving = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShopAlbumAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        type = CValue.n2e(intent.getStringExtra("type"));
        categories = intent.getStringArrayListExtra("category");
        // Without the extra the list is empty, so the category line shows nothing and categories
        // is sent as an empty parameter.
        if (categories == null) {
            categories = new ArrayList<>();
        }

        if (type.equals("modify") || type.equals("sale_modify")) {
            binding.tvTitle.setText("앨범 수정");
            seq = CValue.n2e(intent.getStringExtra("seq"));
            artno = CValue.n2e(intent.getStringExtra("artno"));
            // An absent or empty extra keeps the default "Y".
            if (!TextUtils.isEmpty(intent.getStringExtra("appshowyn"))) {
                appshowyn = intent.getStringExtra("appshowyn");
            }
            binding.etArtname.setText(intent.getStringExtra("artname"));
            binding.etAmt.setText(intent.getStringExtra("amt"));
            binding.etCustamt.setText(intent.getStringExtra("custamt"));
            String proctime = CValue.n2e(intent.getStringExtra("proctime"));
            // proctime is read as HHmm: "0130" gives hour "01" and minute "30". Anything shorter
            // than four characters leaves both at "00".
            if (proctime.length() >= 4) {
                hour = proctime.substring(0, 2);
                minute = proctime.substring(2, 4);
            }
            @SuppressWarnings("unchecked")
            ArrayList<AlbumDetailModel> models = (ArrayList<AlbumDetailModel>) intent.getSerializableExtra("model");
            // Kept photos enter as their server urls; any past the third in the extra are cut off.
            for (int i = 0; models != null && i < models.size() && i < MAX_IMAGES; i++) {
                images.add(models.get(i).getUrl());
            }
        } else {
            binding.tvTitle.setText("앨범 등록");
        }
        binding.tvCategory.setText(TextUtils.join(", ", categories));

        // Both run after the extras are read, so an edit opens showing its stored time and photos.
        showTime();
        showImages();

        binding.llBack.setOnClickListener(this);
        binding.spinnerHour.setOnClickListener(this);
        binding.spinnerMinute.setOnClickListener(this);
        binding.ivImage1.setOnClickListener(this);
        binding.ivImage2.setOnClickListener(this);
        binding.ivImage3.setOnClickListener(this);
        binding.ivDelete1.setOnClickListener(this);
        binding.ivDelete2.setOnClickListener(this);
        binding.ivDelete3.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);
    }

    private void showTime() {
        binding.spinnerHour.setText(hour + "시간");
        binding.spinnerMinute.setText(minute + "분");
    }

    private void showImages() {
        ImageView[] slots = {binding.ivImage1, binding.ivImage2, binding.ivImage3};
        ImageView[] deletes = {binding.ivDelete1, binding.ivDelete2, binding.ivDelete3};
        // Slots are filled from the front, so a list index is its slot number and no gap can
        // appear between filled slots.
        for (int i = 0; i < MAX_IMAGES; i++) {
            if (i < images.size()) {
                Glide.with(this).load(images.get(i)).into(slots[i]);
                deletes[i].setVisibility(View.VISIBLE);
            } else {
                // Clearing first cancels any Glide load still pending for the view, so an old
                // photo can't arrive after the placeholder is set.
                Glide.with(this).clear(slots[i]);
                slots[i].setImageResource(R.drawable.ic_thumbnail_none);
                deletes[i].setVisibility(View.GONE);
            }
        }
    }

    private void removeImage(int index) {
        // Removing shifts the later photos up one slot: with three photos, deleting the first
        // moves photo 2 into slot 1 and photo 3 into slot 2. An index at or past the list size,
        // which is an empty slot, is ignored.
        if (!saving && index < images.size()) {
            images.remove(index);
            showImages();
        }
    }

    private void pickTime(String pickType, int count, int step) {
        ArrayList<String> list = new ArrayList<>();
        // Builds zero-padded choices: ("hour", 24, 1) gives 00 to 23, and ("minute", 60, 10) gives
        // 00, 10, 20, 30, 40, 50.
        for (int i = 0; i < count; i += step) {
            list.add(String.format("%02d", i));
        }
        Intent intent = new Intent(this, ReservationCommonDialog.class);
        intent.putExtra("type", pickType);
        intent.putExtra("list", list);
        // Request 2000; onActivityResult tells hour from minute by the "type" the result carries.
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.spinner_hour:
                pickTime("hour", 24, 1);
                break;
            case R.id.spinner_minute:
                pickTime("minute", 60, 10);
                break;
            case R.id.iv_image1:
            case R.id.iv_image2:
            case R.id.iv_image3:
                // Any of the three slots opens the same gallery. The picks are appended to the
                // free slots rather than put in the tapped one, and when all three slots are full
                // the tap is ignored.
                if (images.size() < MAX_IMAGES) {
                    startActivityForResult(new Intent(this, GalleryActivity.class), 3000);
                }
                break;
            case R.id.iv_delete_1:
                removeImage(0);
                break;
            case R.id.iv_delete_2:
                removeImage(1);
                break;
            case R.id.iv_delete_3:
                removeImage(2);
                break;
            case R.id.tv_ok:
                if (saving) {
                    return;
                }
                // At least one photo and a non-blank name are required; the price fields may be
                // empty and are then sent empty.
                if (binding.etArtname.getText().toString().trim().isEmpty() || images.isEmpty()) {
                    Toast.makeText(this, "사진과 앨범명을 입력해주세요.", Toast.LENGTH_SHORT).show();
                } else {
                    // Set before execute, so a second tap during the upload returns above.
                    saving = true;
                    new Post_Art().execute();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without data changes nothing.
        if (data == null) {
            return;
        }
        // The time result is applied without checking resultCode, so any returned content with a
        // matching type is taken.
        if (requestCode == 2000) {
            String content = data.getStringExtra("content");
            if ("hour".equals(data.getStringExtra("type"))) {
                hour = content;
            } else if ("minute".equals(data.getStringExtra("type"))) {
                minute = content;
            }
            showTime();
        } else if (requestCode == 3000 && resultCode == RESULT_OK) {
            // The gallery's picks fill the free slots in order; any beyond the third are dropped.
            @SuppressWarnings("unchecked")
            List<ImageModel> picked = (List<ImageModel>) data.getSerializableExtra("images");
            for (int i = 0; picked != null && i < picked.size() && images.size() < MAX_IMAGES; i++) {
                images.add(picked.get(i).getPath());
            }
            showImages();
        }
    }

    /**
     * Uploads one photo as the multipart part "uploadfile" and returns the url the server gives it.
     */
    private static String uploadImage(String path) throws Exception {
        // The timestamp varies the boundary from one upload to the next.
        String boundary = "*****" + System.currentTimeMillis() + "*****";
        HttpURLConnection conn = (HttpURLConnection) new URL(BuildConfig.BASE_ADDRESS + "v1/image").openConnection();
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

        String answer;
        try {
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            try {
                // One part is written: the opening boundary, its headers, a blank line, the raw
                // file bytes, then the closing boundary with its trailing "--".
                out.writeBytes("--" + boundary + "\r\n");
                out.writeBytes("Content-Disposition: form-data; name=\"uploadfile\"; filename=\"" + new File(path).getName() + "\"\r\n");
                out.writeBytes("Content-Type: image/jpeg\r\n\r\n");
                FileInputStream in = new FileInputStream(path);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    // Copies in 64 KB chunks, so the whole file is never held in memory at once.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
                out.writeBytes("\r\n--" + boundary + "--\r\n");
                out.flush();
            } finally {
                out.close();
            }

            // The answer is read only after the body is closed. A thrown exception here propagates
            // to Post_Art, which treats it as a failed save.
            answer = read(conn);
        } finally {
            conn.disconnect();
        }
        // The "id" field is what replaces the path in the images list. A missing or empty id
        // becomes an exception, so the save stops at this photo.
        String id = new JSONObject(answer).optString("id");
        if (id.isEmpty()) {
            throw new Exception("no image id");
        }
        return id;
    }

    private static String read(HttpURLConnection conn) throws Exception {
        // getInputStream throws an IOException for an HTTP error status, so a body is returned
        // only for a successful answer. Lines are joined without separators, which leaves a JSON
        // answer parseable.
        BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
        StringBuffer sbuf = new StringBuffer();
        String line;
        while ((line = br.readLine()) != null) {
            sbuf.append(line);
        }
        br.close();
        return sbuf.toString();
    }

    /**
     * Uploads the new photos, then saves the entry: POST v1/art for a new one, PATCH v1/art/{seq}
     * for an edit. Returns the server's answer, or null when any step fails.
     */
    private class Post_Art extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... strings) {
            try {
                // Only entries not starting with "http" are treated as file paths to upload; kept
                // server urls pass through as they are.
                for (int i = 0; i < images.size(); i++) {
                    if (!images.get(i).startsWith("http")) {
                        images.set(i, uploadImage(images.get(i)));
                    }
                }
                String proctime = hour + minute;
                // Everything goes in the query string. amt and custamt keep digits only, so
                // "15,000" is sent as 15000, while the name, categories and images are URL-encoded
                // because they can hold commas, spaces or non-ASCII text.
                String params = "artname=" + URLEncoder.encode(binding.etArtname.getText().toString().trim(), "UTF-8")
                        + "&amt=" + CValue.n2e(binding.etAmt.getText().toString()).replaceAll("[^0-9]", "")
                        + "&custamt=" + CValue.n2e(binding.etCustamt.getText().toString()).replaceAll("[^0-9]", "")
                        + "&proctime=" + proctime
                        + "&appshowyn=" + appshowyn
                        + "&categories=" + URLEncoder.encode(TextUtils.join(",", categories), "UTF-8")
                        + "&imgurls=" + URLEncoder.encode(TextUtils.join(",", images), "UTF-8");
                // A seq of "0" counts as no seq, so such an entry is created with POST rather than
                // patched.
                boolean edit = !seq.isEmpty() && !seq.equals("0");
                String spec = BuildConfig.BASE_ADDRESS + "v1/art" + (edit ? "/" + seq : "") + "?" + params;
                Logger.d("앨범 저장 : " + spec);

                HttpURLConnection conn = (HttpURLConnection) new URL(spec).openConnection();
                conn.setRequestMethod(edit ? "PATCH" : "POST");
                conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // No body is written, and the request is sent when read opens the response stream.
                String answer = read(conn);
                conn.disconnect();
                return new JSONObject(answer);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject answer) {
            super.onPostExecute(answer);
            // Cleared before the checks, so a failed save can be tried again.
            saving = false;
            if (answer == null || !"SUCCESS".equals(answer.optString("result"))) {
                Toast.makeText(AddShopAlbumActivity.this, "앨범을 저장하지 못했습니다.", Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject art = answer.optJSONObject("art");
            Intent intent = new Intent();
            // Values from the server's "art" object win. When that object or one of its fields is
            // missing, the artno and seq this screen started with are returned.
            intent.putExtra("artno", art != null ? art.optString("artno", artno) : artno);
            intent.putExtra("seq", art != null ? art.optString("seq", seq) : seq);
            intent.putExtra("artname", binding.etArtname.getText().toString().trim());
            // The number of photos saved is always between 1 and 3, since OK requires at least one
            // and the slots stop at three.
            intent.putExtra("artcnt", String.valueOf(images.size()));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
