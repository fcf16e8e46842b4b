/*
 * Collects a shop's name, address, optional contact number and logo, then registers a new shop or
 * updates an existing one through HTTP calls to the app's server. onCreate picks add or modify
 * mode from the launching intent. onClick routes each button, and results from the camera, gallery
 * and address screens come back through onActivityResult. A logo is rotated by its EXIF
 * orientation, written back to disk and uploaded by SendImage, whose returned id is kept in
 * image_response for the later shop request. A non-empty contact number goes through Post_Hp and
 * Post_Smscert before Post_SHOP, PATCH_SHOP or the survey screen, and these AsyncTasks read and
 * set the activity's shared fields and flags.
 */
package com.eltazo.herren_dell1.eltazo.ui.tab.menu;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.eltazo.herren_dell1.eltazo.R;
import com.eltazo.herren_dell1.eltazo.activity.AddShopSurveyActivity;
import com.eltazo.herren_dell1.eltazo.activity.FindAddressCustomActivity;
import com.eltazo.herren_dell1.eltazo.activity.ProfileGalleryActivity;
import com.eltazo.herren_dell1.eltazo.extend.PermissionExtendKt;
import com.eltazo.herren_dell1.eltazo.extend.Preferences;
import com.eltazo.herren_dell1.eltazo.model.ImageModel;
import com.eltazo.herren_dell1.eltazo.util.CValue;
import com.eltazo.herren_dell1.eltazo.util.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own views and as the text watcher for the name and
 * detail-address fields, so one set of callbacks serves all of them.
 */
public class AddShopActivity extends Activity implements View.OnClickListener, TextWatcher {
    private LinearLayout ll_certi;
    private RelativeLayout ll_back;
    private TextView tv_next;
    private TextView tv_title;

    private EditText et_name;
    private TextView tv_phonenum_modify;
    private TextView tv_address;
    private EditText et_address_detail;

    private EditText et_phone_num;
    private TextView tv_sms_send;
    private EditText et_certification;
    private TextView tv_countdown;
    private ImageView iv_image1, iv_delete_1;
    private TextView tv_find_address;

    private LinearLayout linearLayout;
    /**
     * 4 * 60 * 1000 = 240000 ms, so the SMS code countdown starts at 4 : 00.
     */
    final int MILLISINFUTURE = 4 * 60 * 1000;
    /**
     * One tick per second, and each tick redraws tv_countdown.
     */
    final int COUNT_DOWN_INTERVAL = 1000;

    CountDownTimer countDownTimer;
    private boolean click;

    /**
     * Accepts an edit only when the whole inserted text matches the pattern. Returning "" drops
     * the insertion and returning null keeps it unchanged, so pasting "ab!" is refused as a whole
     * rather than stripped to "ab", and a typed space is refused too.
     */
    public InputFilter term_filterAlphaNum = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Compiled again on every call. The ^...*$ form requires every character of source to
            // match, and an empty source, as in a deletion, matches and is kept.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9ㄱ-ㅣ가-힣()\\u318D\\u119E\\u11A2\\u2022\\u2025a\\u00B7\\uFE55]*$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    private final long mLastClickTime = 0;
    private Uri mImageCaptureUri;
    String mImageCaptureName;
    String mCurrentPhotoPath;
    Uri mImageUri;

    private File tempFile;
    /**
     * Local path of the logo to upload, where "" means no image. createImageFile,
     * SaveBitmapToFileCache and the gallery result all overwrite it.
     */
    private String image = "";

    private String currentPhotoPath;
    /**
     * Holds at most one entry, because every add replaces the list; its size drives
     * createImageSelected.
     */
    private List<ImageModel> images;
    private List<String> images_save;
    /**
     * Time of the last accepted click from SystemClock.elapsedRealtime, which keeps counting
     * regardless of wall-clock changes.
     */
    private long lastClickTime;
    /**
     * Filled only by the address-picker result (request code 3) and sent in the shop requests;
     * tv_address only displays address.
     */
    private String postno = "", address = "";
    /**
     * timer_thread is true while the countdown ticks; clickable blocks a second Next request until
     * a task result resets it.
     */
    private boolean timer_thread = false, clickable;
    private String add_shop = "";
    /**
     * Sent unchanged as the regsendyn query value of the signup request.
     */
    private String regsendyn = "N";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_READ_CAMERA comes only from the camera button. Every other code opens the gallery,
        // including REQUEST_WRITE_EXTERNAL_STORAGE from both the gallery button and createSaveName().
        PermissionExtendKt.onRequestPermissionsResultFromJava(this, requestCode, permissions, grantResults, isPermissionGranted -> {
            if (requestCode == PermissionExtendKt.REQUEST_READ_CAMERA) {
                openCamera();
            } else {
                openGallery();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        images = new ArrayList<>();
        images_save = new ArrayList<>();
        init();

        // Forwarded only by the survey intent built in onClick.
        if (getIntent().hasExtra("add_shop")) {
            add_shop = getIntent().getStringExtra("add_shop");
        }

        if (getIntent().getStringExtra("type").equals("modify")) {
            type = "modify";
            ll_certi.setVisibility(View.GONE); // 인증영역 안보이게

            et_phone_num.setBackgroundColor(getResources().getColor(R.color.pale_gray_three)); // 배경색 회색
            tv_title.setText("샵 정보변경"); // 제목은 샵정보변경

            et_name.setText(getIntent().getStringExtra("name"));
            et_phone_num.setText(getIntent().getStringExtra("contact"));
            tv_address.setText(getIntent().getStringExtra("add"));
            // Blocks touch focus on the stored number until tv_phonenum_modify re-enables it
            // together with the certification area.
            et_phone_num.setFocusableInTouchMode(false);
            et_address_detail.setText(getIntent().getStringExtra("addrdetail"));
            shopno = getIntent().getStringExtra("shopno");
            // The logo extra is only displayed. image_response stays "-1" unless a new image is
            // uploaded, and that value is what PATCH_SHOP sends as logo.
            Glide.with(this).load(getIntent().getStringExtra("logo")).into(iv_image1);
        } else {
            // Add mode hides the change-number button and leaves the certification area visible.
            tv_phonenum_modify.setVisibility(View.GONE);
        }
    }

    /**
     * Server id of the uploaded logo. "-1" means nothing was uploaded, and after a failed upload
     * it holds the message set in SendImage.
     */
    String image_response = "-1";
    String type = "", shopno = "";
    /**
     * Set on the UI thread by SendImage before and after the upload; the Next button refuses to
     * proceed while it is true.
     */
    private boolean image_uploading = false;


    /**
     * Binds the views and registers this activity as their listener. It must run after
     * setContentView and before any click or text callback.
     */
    private void init() {
        click = true;
        clickable = true;           // 다음 버튼 두번 눌리지 않게 하는 flag

        tv_title = findViewById(R.id.tv_title);

        iv_image1 = findViewById(R.id.iv_image1);
        iv_delete_1 = findViewById(R.id.iv_delete_1);

        ll_back = findViewById(R.id.ll_back);
        tv_find_address = findViewById(R.id.tv_find_address);
        tv_address = findViewById(R.id.tv_address);
        tv_sms_send = findViewById(R.id.tv_sms_send);
        tv_countdown = findViewById(R.id.tv_countdown);
        et_address_detail = findViewById(R.id.et_address_detail);
        et_name = findViewById(R.id.et_name);
        tv_next = findViewById(R.id.tv_next);

        et_phone_num = findViewById(R.id.et_phone_num);
        et_certification = findViewById(R.id.et_certification);
        tv_phonenum_modify = findViewById(R.id.tv_phonenum_modify);


        ll_certi = findViewById(R.id.ll_certi);
        linearLayout = findViewById(R.id.linearLayout);

        iv_delete_1.setOnClickListener(this);

        ll_back.setOnClickListener(this);
        tv_find_address.setOnClickListener(this);
        tv_sms_send.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        tv_phonenum_modify.setOnClickListener(this);

        // Only these two fields get the watcher, so tv_address filled by the address result does
        // not recolor the Next button until one of them changes.
        et_name.addTextChangedListener(this);
        et_address_detail.addTextChangedListener(this);

        LinearLayout lay_camera = findViewById(R.id.lay_camera);
        LinearLayout lay_gallery = findViewById(R.id.lay_gallery);

        lay_camera.setOnClickListener(this);
        lay_gallery.setOnClickListener(this);

        // Replaces any filters defined for the name field with this single character filter.
        et_name.setFilters(new InputFilter[]{term_filterAlphaNum});
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent;
        switch (view.getId()) {
            // Clears both lists and the path and resets image_response to "-1", so the next shop
            // request carries no logo id. createImageSelected then shows the placeholder.
            case R.id.iv_delete_1:
                images = new ArrayList<>();
                images_save = new ArrayList<>();
                image = "";
                image_response = "-1";
                createImageSelected();
                break;

            // Needs a shop name and a number of at least 10 characters. Post_Hp then checks the
            // number and, unless it is already registered, requests the SMS code.
            case R.id.tv_sms_send:
                if (et_name.getText().toString().equals("")) {
                    Toast.makeText(this, "샵 이름을 적어주세요.", Toast.LENGTH_SHORT).show();
                } else if (et_phone_num.getText().toString().length() < 10) {
                    Toast.makeText(this, " 잘못된 형식의 전화번호입니다.", Toast.LENGTH_SHORT).show();
                } else {
                    new Post_Hp().execute();
                }

                break;

            case R.id.tv_find_address:
                intent = new Intent(this, FindAddressCustomActivity.class);
                // Request code 3 routes the chosen postno and address back through
                // onActivityResult.
                startActivityForResult(intent, 3);
                break;

            case R.id.tv_next:
                // Blocks Next while an upload runs, so the shop request does not send
                // image_response before the upload id arrives.
                if (image_uploading) {
                    Toast.makeText(this, "이미지 업로드 중입니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (clickable) {
                    // The name, picked address and detail are required; a name of a single space
                    // is refused as well.
                    if(et_name.getText().toString().equals("") || tv_address.getText().toString().equals("") ||
                            et_address_detail.getText().toString().equals("") || et_name.getText().toString().equals(" ")){
                        clickable = true;
                        Toast.makeText(this, "필수항목을 확인해주세요.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With no contact number the SMS step is skipped. The toast shows, then modify
                    // mode patches the shop and add mode moves to the survey screen with all form
                    // values and finishes this screen.
                    if (et_phone_num.getText().toString().equals("")) {


                        Toast.makeText(this, "발신번호를 등록하지 않으면 문자를 전송 할 수 없습니다.", Toast.LENGTH_SHORT).show();
                        if(type.equals("modify")) {
                            new PATCH_SHOP().execute();
                        } else {
                            intent = new Intent(this, AddShopSurveyActivity.class);
                            intent.putExtra("address", address);
                            intent.putExtra("postno", postno);
                            intent.putExtra("addrdetail", et_address_detail.getText().toString());
                            intent.putExtra("contact", et_phone_num.getText().toString());
                            intent.putExtra("logourl", image_response);
                            intent.putExtra("name", et_name.getText().toString());
                            intent.putExtra("add_shop",add_shop);

                            startActivity(intent);
                            finish();
                        }
                    } else {
                        if (clickable) {
                            // A type other than "send" makes Post_Smscert submit the entered code.
                            // clickable stays false until its result resets it or the screen moves
                            // on.
                            new Post_Smscert("").execute();
                            clickable = false;
                        } else {
                            clickable = true;
                            Toast.makeText(this, "인증을 하지 않으면 샵 전화번호를 저장할 수 없습니다.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.tv_phonenum_modify:
                // Reopens the certification area and phone editing for a shop opened in modify
                // mode.
                click = false;
                ll_certi.setVisibility(View.VISIBLE);
                tv_phonenum_modify.setVisibility(View.GONE);
                et_phone_num.setFocusableInTouchMode(true);
                break;

            case R.id.lay_camera:
                // The camera opens here only when setUpPermissionFromJava returns true. The other
                // path reaches openCamera through onRequestPermissionsResult with
                // REQUEST_READ_CAMERA.
                if (PermissionExtendKt.setUpPermissionFromJava(this, PermissionExtendKt.REQUEST_READ_CAMERA, Manifest.permission.CAMERA)) {
                    openCamera();
                }
                break;

            case R.id.lay_gallery:
                // Same pattern for the gallery; any request code other than the camera one ends in
                // openGallery.
                if (PermissionExtendKt.setUpPermissionFromJava(this, PermissionExtendKt.REQUEST_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openGallery();
                }
                break;
        }
    }

    /**
     * Registers a new shop and is started only when Post_Smscert reports DUPLICATE for a submitted
     * code. RESPONCE_CODE stays 0 when the request fails before a status is read, and
     * onPostExecute then does nothing.
     */
    private class Post_SHOP extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE = 0;
        private String id, name, password, recommend_id, phone_num, activeShopNo;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;

            try {
                // Every value travels in the query string of the POST, with no body. address and
                // postno come from the address picker, and logourl is the upload id or "-1".
                String my_url = BuildConfig.BASE_ADDRESS + "v1/signup/shop?addr=" +
                        URLEncoder.encode(address, "UTF-8") + "&postno=" + URLEncoder.encode(postno, "UTF-8") + "&addrdetail=" +
                        URLEncoder.encode(et_address_detail.getText().toString(), "UTF-8") + "&contact=" + URLEncoder.encode(et_phone_num.getText().toString(), "UTF-8") +
                        "&logourl=" + URLEncoder.encode(image_response, "UTF-8") + "&name=" +
                        URLEncoder.encode(et_name.getText().toString()) + "&regsendyn=" + regsendyn;
                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");

                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                // HttpURLConnection.getInputStream throws an IOException for error statuses such
                // as 400 or 500, so the code below runs only for success replies; otherwise
                // RESPONCE_CODE stays 0.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer response = new StringBuffer();
                String responseLine = null;
                while ((responseLine = bufferedReader.readLine()) != null) {
                    response.append(responseLine);
                }
                bufferedReader.close();
                // the response body carries the auth token, so only the status is logged
                Logger.e("샵추가 결과 : " + RESPONCE_CODE);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // The token field is handed to CValue.n2e; optString yields an empty string
                    // when it is absent.
                    CValue.n2e(jsonObject.optString("token"));
                    // getString throws when activeShopNo is missing, and the catch then leaves it
                    // null.
                    activeShopNo = jsonObject.getString("activeShopNo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Only status 200 moves on, passing the new shop number to the survey screen as
            // shopno.
            if (integer == 200) {
                Intent intent = new Intent(AddShopActivity.this, AddShopSurveyActivity.class);
                intent.putExtra("shopno", activeShopNo);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Updates the existing shop identified by shopno. Modify mode uses it both when no contact
     * number is given and after the SMS step. A non-200 result, including 0 from a failed request,
     * re-enables the Next button.
     */
    private class PATCH_SHOP extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE = 0;
        private String id, name, password, recommend_id, phone_num;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;

            try {
                // Uses the same query-string style as signup, but the logo key is logo and shopno
                // is appended without encoding.
                String my_url = BuildConfig.BASE_ADDRESS + "v1/shop?addr=" +
                        URLEncoder.encode(address, "UTF-8") + "&postno=" + URLEncoder.encode(postno, "UTF-8") + "&addrdetail=" +
                        URLEncoder.encode(et_address_detail.getText().toString(), "UTF-8") + "&contact=" + URLEncoder.encode(et_phone_num.getText().toString(), "UTF-8") +
                        "&logo=" + URLEncoder.encode(image_response, "UTF-8") + "&name=" +
                        URLEncoder.encode(et_name.getText().toString()) + "&shopno=" + shopno;
                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer response = new StringBuffer();
                String responseLine = null;
                while ((responseLine = bufferedReader.readLine()) != null) {
                    response.append(responseLine);
                }
                bufferedReader.close();
                Logger.e("샵수정 : " + response.toString());
                try {
                    new JSONObject(String.valueOf(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            if (integer == 200) {
                // Returns RESULT_OK to the caller before finishing.
                setResult(RESULT_OK);
                finish();
            } else {
                clickable = true;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 1 is the camera, 3 the address picker and 1000 ProfileGalleryActivity;
        // any other code is ignored.
        switch (requestCode) {
            case 1:
                Logger.e("resultCode", resultCode + "");

                // Uses the URI prepared in createSaveName rather than the returned intent, because
                // the camera wrote the photo to EXTRA_OUTPUT. A result other than RESULT_OK
                // changes nothing.
                if (resultCode == RESULT_OK) {
                    int nVersion = Build.VERSION.SDK_INT;

                    Logger.e("이미지 url : " + mImageCaptureUri);

                    if (mImageCaptureUri != null) {

                        // Replacing both lists keeps at most one logo; createImageSelected then
                        // rotates, re-saves and uploads it.
                        images = new ArrayList<>();
                        images_save = new ArrayList<>();
                        ImageModel imageModel = new ImageModel(0L, "a", mImageCaptureUri.toString(), true);
                        imageModel.setPath(mImageCaptureUri.toString());
                        images.add(imageModel);
                        images_save.add(mImageCaptureUri.toString());
                        createImageSelected();
                    }
                }
                break;
            case 3:
                // Null data leaves the previous address and postno in place.
                if (data != null) {
                    postno = data.getStringExtra("postno");
                    address = data.getStringExtra("address");
                    tv_address.setText(address);
                }
                break;
            case 1000:
                if (data == null) {
                    break;
                }
                // The gallery returns a file path in the image extra. An empty file name makes
                // SaveBitmapToFileCache write the rotated JPEG back over that same path.
                image = data.getStringExtra("image");
                try {
                    mImageCaptureName = "";
                    SaveBitmapToFileCache(getRotatedBitmap(BitmapFactory.decodeFile(image), getOrientationOfImage(image)), image, mImageCaptureName);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Shows and uploads the path now held in image, which SaveBitmapToFileCache may
                // have replaced with its output file's absolute path.
                if (!image.equals("")) {
                    Glide.with(this).load(image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(iv_image1);
                    iv_delete_1.setVisibility(View.VISIBLE);

                    new SendImage().execute();
                }
                break;

        }
    }


    /**
     * Maps the EXIF orientation tag to degrees. The rotate tags give 90, 180 or 270, a missing tag
     * or any other value, mirrored ones included, gives 0, and unreadable EXIF gives -1.
     */
    public int getOrientationOfImage(String filepath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(filepath);
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }

        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        if (orientation != -1) {
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }

        return 0;
    }

    /**
     * Returns null for a null bitmap and the same instance for 0 degrees. Otherwise it returns a
     * new filtered bitmap rotated about its centre, sized to the rotated bounds, so a 4000x3000
     * image turned 90 degrees comes back 3000x4000.
     */
    public Bitmap getRotatedBitmap(Bitmap bitmap, int degrees) throws Exception {
        if (bitmap == null) return null;
        if (degrees == 0) return bitmap;

        Matrix m = new Matrix();
        m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * Builds a path under Pictures/Gong on external storage, named by the current second, and
     * creates the folder if needed; the file itself is not created here. It also sets image to
     * that path and mImageCaptureName to the bare file name for the later re-save and upload, so
     * two captures in the same second share one name.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        mImageCaptureName = timeStamp + ".jpg";

        String storageDir = Environment.getExternalStorageDirectory() + "/Pictures";
        File storageDirectory = new File(storageDir, "Gong");
        if (!storageDirectory.exists()) storageDirectory.mkdirs();
        File image = new File(storageDirectory, imageFileName);
        // currentPhotoPath receives the folder, not the file.
        currentPhotoPath = storageDirectory.getAbsolutePath();

        this.image = image.getAbsolutePath();
        return image;
    }

    /**
     * Prepares the output URI first, because the capture app writes the photo there. Request code
     * 1 routes the result to the camera branch of onActivityResult.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        mImageUri = createSaveName();
        // After createSaveName, mImageUri and mImageCaptureUri hold the same value. If the storage
        // permission check failed, the value is whatever mImageCaptureUri held before, possibly
        // null.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "카메라 앱을 찾을 수 없습니다.", Toast.LENGTH_SHORT).show();
        }
    }

    private void openGallery() {
        // The result returns under code 1000, with the chosen path in the image extra.
        Intent intent = new Intent(this, ProfileGalleryActivity.class);
        startActivityForResult(intent, 1000);
    }


    /**
     * From API 23 the URI is a FileProvider content URI with the package name as authority, made
     * only when the write-storage check passes; a failing createImageFile leaves the previous URI.
     * Below API 23 it is a file URI at the storage root named by the timestamp, and image and
     * mImageCaptureName are not updated.
     */
    private Uri createSaveName() {
        String timeStamp;
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.KOREA).format(new Date());
        String name;

        name = timeStamp + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionExtendKt.setUpPermissionFromJava(this, PermissionExtendKt.REQUEST_WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                try {
                    mImageCaptureUri = FileProvider.getUriForFile(this, getPackageName(), createImageFile());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), name));
        }
        return mImageCaptureUri;
    }

    /**
     * Keeps the preview in step with the list. Zero entries restore the placeholder and hide
     * delete. One entry loads the image, rewrites the rotated file and uploads it when a path is
     * set. Larger sizes do nothing, and the single-entry lists never reach them.
     */
    private void createImageSelected() {
        if (images.size() == 0) {
            iv_delete_1.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.addshop_nonearea)
                    .error(R.drawable.addshop_nonearea)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_image1);
        } else if (images.size() == 1) {
            Glide.with(this).load(images.get(0).getPath())
                    .error(R.drawable.addshop_nonearea)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_image1);
            iv_delete_1.setVisibility(View.VISIBLE);
            try {
                // OutOfMemoryError is caught too, since decoding a full camera photo can exceed
                // the heap. The upload still runs with whatever path image then holds.
                SaveBitmapToFileCache(getRotatedBitmap(BitmapFactory.decodeFile(image), getOrientationOfImage(image)), image, mImageCaptureName);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (!image.equals("")) {
                new SendImage().execute();
            }
        }
    }

    /**
     * Writes bitmap as a quality-100 JPEG to strFilePath followed directly by filename and points
     * image at the result, so SendImage uploads the rewritten file; with filename "" the original
     * file is overwritten in place. A strFilePath that does not exist is first created as a
     * directory. A null bitmap makes compress throw, which is caught after image has already been
     * updated.
     */
    public void SaveBitmapToFileCache(Bitmap bitmap, String strFilePath, String filename) {

        File fileCacheItem = new File(strFilePath);

        if (!fileCacheItem.exists()) fileCacheItem.mkdirs();
        fileCacheItem = new File(strFilePath + filename);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            image = fileCacheItem.getAbsolutePath();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (et_name.getText().toString().equals("") || et_address_detail.getText().toString().equals("") ||
                tv_address.getText().toString().equals("")) {

            tv_next.setBackgroundColor(getResources().getColor(R.color.silver));
        } else {

            tv_next.setBackgroundResource(R.drawable.gradient_go_light);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (et_name.getText().toString().equals("") || et_address_detail.getText().toString().equals("") ||
                tv_address.getText().toString().equals("")) {
            tv_next.setBackgroundColor(getResources().getColor(R.color.silver));
        } else {

            tv_next.setBackgroundResource(R.drawable.gradient_go_light);
        }
    }

    /**
     * Uploads the file at image in the background and stores the returned id in image_response for
     * the shop requests. onPreExecute and onPostExecute run on the UI thread and set and clear
     * image_uploading around the upload.
     */
    public class SendImage extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            image_uploading = true;
        }

        @Override
        protected Void doInBackground(Void... unsued) {
            try {
                Logger.e("image", image);
                image_response = POST_Data(image);
            } catch (Exception e) {
                // Any failure replaces the id with this text, which logourl or logo would then
                // carry.
                image_response = "Image was not uploaded!";
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            image_uploading = false;
            Logger.e("샌드 이미지 : " + image_response);
        }
    }

    /**
     * Sends one multipart/form-data part named uploadfile, with the last path segment as filename,
     * so "/storage/Gong/a.jpg" goes up as "a.jpg". Returns the id from the JSON reply, or "0" when
     * the key is absent. A non-200 status throws, and SendImage turns that into the failure text.
     */
    public String POST_Data(String sourceFileUri) throws Exception {
        String postReceiverUrl = BuildConfig.BASE_ADDRESS + "v1/image";
        // The boundary includes the current time, so each upload gets its own. The header and both
        // delimiters must use the same string.
        String lastBoundary = "*****" + System.currentTimeMillis() + "*****";
        String[] array = sourceFileUri.split("/");
        int i = array.length - 1;
        File sourceFile = new File(sourceFileUri);

        FileInputStream fileInputStream = new FileInputStream(sourceFile);

        HttpURLConnection conn = null;
        try {
            URL url = new URL(postReceiverUrl);

            // Open a HTTP connection to the URL
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true); // Allow Inputs
            conn.setDoOutput(true); // Allow Outputs
            conn.setUseCaches(false);

            conn.setRequestMethod("POST");

            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("User-Agent", "Android Multipart HTTP Client 1.0");
            conn.setRequestProperty("GD-Auth-Token", Preferences.getJwt());
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + lastBoundary);


            DataOutputStream outputStream = new DataOutputStream(conn.getOutputStream());

            outputStream.writeBytes("--" + lastBoundary + "\r\n");
            outputStream.writeBytes("Content-Disposition: form-data; name=\"uploadfile\"; filename=\"" + array[i] + "\"" + "\r\n");
            outputStream.writeBytes("Content-Type: " + "image/jpeg" + "\r\n");
            outputStream.writeBytes("Content-Transfer-Encoding: binary" + "\r\n");

            // The blank line separates the part headers from the raw file bytes.
            outputStream.writeBytes("\r\n");

            // Copies at most 1 MiB (1048576 bytes) per pass, sized from available(), so a 2.5 MiB
            // file goes as 1 MiB, 1 MiB, then 0.5 MiB. An empty file gives a zero-length buffer
            // and read returns 0, so the part body is empty.
            int bufferSize = Math.min(fileInputStream.available(), 1 * 1024 * 1024);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

            while (bytesRead > 0) {
                outputStream.write(buffer, 0, bufferSize);
                bufferSize = Math.min(fileInputStream.available(), 1 * 1024 * 1024);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }
            // CRLF ends the file data, and the boundary with a trailing -- closes the multipart
            // body.
            outputStream.writeBytes("\r\n");
            outputStream.writeBytes("--" + lastBoundary + "--" + "\r\n");


            // Reading the response completes the request. getInputStream throws for error
            // statuses, and that reaches the caller as an exception.
            InputStream is = conn.getInputStream();
            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                StringBuffer response = new StringBuffer();

                BufferedReader rd;
                rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }

                Logger.e("이미지 : " + response.toString());
                is.close();
                conn.disconnect();
                fileInputStream.close();
                outputStream.flush();
                outputStream.close();
                JSONObject jsonObject = new JSONObject(String.valueOf(response));

                String image_id = jsonObject.optString("id", "0");

                return image_id;
            } else {
                if (conn != null) {
                    conn.disconnect();
                }
                throw new Exception("Non ok response returned");
            }
        } finally {
            fileInputStream.close();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Starts a fresh 4-minute timer on each call and stores it in countDownTimer; the caller
     * cancels a running one first. Each tick shows minutes and zero-padded seconds, so 125000 ms
     * left gives 125 s, minute 2, second 5 and the text "2 : 05".
     */
    public void countDownTimer() {
        countDownTimer = new CountDownTimer(MILLISINFUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                long emsec = millisUntilFinished / 1000;
                long minute = emsec / 60;
                long second = emsec - (minute * 60);
                if (second >= 10) {
                    tv_countdown.setText(minute + " : " + second);
                } else {
                    tv_countdown.setText(minute + " : 0" + second);
                }
                // Set on every tick rather than at start, so timer_thread becomes true only once
                // the first tick has run.
                timer_thread = true;
            }

            @Override
            public void onFinish() {
                timer_thread = false;
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its ticks stop updating tv_countdown after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Calls v1/sendnumber in two modes chosen by the constructor argument. "send" asks for a code
     * for the number, and any other value submits the code from et_certification. result is null
     * only when the call or JSON parsing failed, since optString gives "" for a missing result
     * key.
     */
    private class Post_Smscert extends AsyncTask<String, Void, Integer> {

        int RESPONCE_CODE = 0;
        String my_url, result;
        StringBuffer response;

        private final String s_type;

        public Post_Smscert(String type) {
            s_type = type;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {

                if (s_type.equals("send")) {
                    // The number and pincode go in as typed; only the shop name is URL-encoded.
                    my_url = BuildConfig.BASE_ADDRESS + "v1/sendnumber?sendnumber=" + et_phone_num.getText().toString() +
                            "&shopname=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8");
                } else {
                    my_url = BuildConfig.BASE_ADDRESS + "v1/sendnumber?sendnumber=" + et_phone_num.getText().toString() +
                            "&shopname=" + URLEncoder.encode(et_name.getText().toString(), "UTF-8") +
                            "&pincode=" + et_certification.getText().toString();
                }
                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("GD-Auth-Token", Preferences.getJwt());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                RESPONCE_CODE = urlConnection.getResponseCode();
                response = new StringBuffer();
                String responseLine = null;
                while ((responseLine = bufferedReader.readLine()) != null) {
                    response.append(responseLine);
                }
                bufferedReader.close();
                Logger.e("response입니다: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    result = jsonObject.optString("result");
                    Logger.e("result입니다: " + result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // A null result means no usable reply, so Next is re-enabled and nothing else happens.
            if (result == null) {
                clickable = true;
                Toast.makeText(AddShopActivity.this, "통신 오류가 발생했습니다. 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (result.equals("SUCCESS")) {
                // A successful code check continues to PATCH_SHOP in modify mode or to the survey
                // screen in add mode.
                if (!s_type.equals("send")) {

                    click = true;
                    Toast.makeText(AddShopActivity.this, "인증되었습니다.", Toast.LENGTH_SHORT).show();
                    if(type.equals("modify")){
                        new PATCH_SHOP().execute();
                    } else {
                        Intent intent = new Intent(AddShopActivity.this, AddShopSurveyActivity.class);
                        intent.putExtra("address", address);
                        intent.putExtra("postno", postno);
                        intent.putExtra("addrdetail", et_address_detail.getText().toString());
                        intent.putExtra("contact", et_phone_num.getText().toString());
                        intent.putExtra("logourl", image_response);
                        intent.putExtra("name", et_name.getText().toString());

                        startActivity(intent);
                        finish();
                    }


                } else {
                    // A resend restarts the countdown from four minutes, cancelling the running
                    // timer first so that only one timer updates tv_countdown.
                    if (timer_thread) {
                        timer_thread = false;
                        countDownTimer.cancel();
                        countDownTimer();
                    } else {
                        countDownTimer();
                    }
                    Toast.makeText(AddShopActivity.this, "인증번호가 전송되었습니다.", Toast.LENGTH_SHORT).show();
                }
            } else if (result.equals("DUPLICATE")) {
                clickable = true;
                if (!s_type.equals("send")) {
                    if(type.equals("modify")){
                        new PATCH_SHOP().execute();
                    } else {
                        new Post_SHOP().execute();
                    }
                } else {
                    click = true;
                    Toast.makeText(AddShopActivity.this, "이미 등록되어 있는 번호입니다.\n[저장]을 클릭해주세요.", Toast.LENGTH_SHORT).show();
                }
            } else if (result.equals("FAIL")) {
                clickable = true;
                Toast.makeText(AddShopActivity.this, "잘못된 형식의 전화번호입니다.", Toast.LENGTH_SHORT).show();
            } else if (result.equals("FAIL_AUTH")) {
                clickable = true;
                Toast.makeText(AddShopActivity.this, "잘못된 인증번호입니다.", Toast.LENGTH_SHORT).show();
            } else if (!s_type.equals("send")) {
                if(type.equals("modify")){
                    new PATCH_SHOP().execute();
                } else {
                    Intent intent = new Intent(AddShopActivity.this, AddShopSurveyActivity.class);
                    intent.putExtra("address", address);
                    intent.putExtra("postno", postno);
                    intent.putExtra("addrdetail", et_address_detail.getText().toString());
                    intent.putExtra("contact", et_phone_num.getText().toString());
                    intent.putExtra("logourl", image_response);
                    intent.putExtra("name", et_name.getText().toString());
                    startActivity(intent);
                    finish();
                }

            } else {
                clickable = true;
                Toast.makeText(AddShopActivity.this, "인증번호를 다시 확인해주세요.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks whether the number is already registered before an SMS is sent, authenticating with
     * CValue.BASE_TOKEN rather than the user token.
     */
    private class Post_Hp extends AsyncTask<String, Void, Integer> {     //휴대폰번호 중복체크

        private String matched;
        int RESPONCE_CODE = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            HttpURLConnection urlConnection = null;
            try {
                String my_url = BuildConfig.BASE_ADDRESS + "v1/hpno/check/" + URLEncoder.encode(et_phone_num.getText().toString(), "UTF-8");
                URL url = new URL(my_url);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("GD-Auth-Token", CValue.BASE_TOKEN);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));

                RESPONCE_CODE = urlConnection.getResponseCode();
                StringBuffer response = new StringBuffer();
                String responseLine = null;
                while ((responseLine = bufferedReader.readLine()) != null) {
                    response.append(responseLine);
                }
                bufferedReader.close();

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    matched = jsonObject.optString("matched");
                    Logger.e("matched: " + matched);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            return RESPONCE_CODE;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);

            // Only "1" stops the flow. Any other value, including null after a network or JSON
            // failure, goes on to request the SMS code.
            if ("1".equals(matched)) {
                click = true;
                Toast.makeText(AddShopActivity.this, "이미 등록되어 있는 번호입니다.\n[저장]을 터치해주세요.", Toast.LENGTH_SHORT).show();
            } else {
                new Post_Smscert("send").execute();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        InputMethodManager imm;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(linearLayout.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(event);
    }

}
