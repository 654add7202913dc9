/*
 * Collects a new group's name, introduction, interest tags and optional icon, then continues group
 * creation in SetTypeActivity. Tapping create first sends a group-name check request; only
 * onSuccess starts the next screen, passing the fields, the comma-joined tag ids and the encoded
 * icon. Tags are fetched by a background thread and shown in a popup grid. The grid's adapter is
 * backed by the parallel lists interests and checked, which collectTags turns into id and name
 * strings. Picking the icon starts PopTakePicActivity with request code 0 and handles the returned
 * bitmap in onActivityResult.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.InterestAdapter;
import com.torletor.tyg.bean.InterestBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;
import com.torletor.tyg.analytics.AnalyticsHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CreateGroupActivity extends Activity implements View.OnClickListener, ResponseCallback {

    private ImageView backButton;
    private TextView createButton;
    private ImageView avatarView;
    private Bitmap avatarBitmap;
    private EditText groupNameEdit;
    private EditText introEdit;
    private String avatarPath;
    /**
     * Built once when the class loads, from the external storage root; handleImageResult saves
     * picked pictures under it.
     */
    private static final String avatarDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sampleapp/";
    PreferenceHelper prefs;
    private RelativeLayout rootLayout;
    EditText tagEdit;
    List<InterestBean> interests;
    /**
     * Parallel to interests: checked.get(i) says whether interests.get(i) is selected, so both
     * lists must keep the same length and order.
     */
    List<Boolean> checked;
    InterestAdapter tagAdapter;
    PopupWindow tagPopup;
    private GridView tagGrid;
    private Button popupConfirm;
    private Button popupCancel;
    /**
     * Comma-joined ids of the checked tags, built by collectTags and sent as the "tags" extra.
     */
    private String tagIds = "";
    String tagNames = "";
    /**
     * Handler bound to this activity, kept for results of the tag fetch thread started in
     * initListeners.
     */
    Handler handler = new CreateGroupHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_creategroup);
        initView();
        initListeners();
        ActivityCollector.getInstance().addActivity(this);
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.back);
        createButton = (TextView) findViewById(R.id.txt_create);
        avatarView = (ImageView) findViewById(R.id.img_edit_group_icon);
        groupNameEdit = (EditText) findViewById(R.id.edt_edit_group_name);
        introEdit = (EditText) findViewById(R.id.edt_edit_group_intro);
        tagEdit = (EditText) findViewById(R.id.txt_choice_tag);
        rootLayout = (RelativeLayout) findViewById(R.id.rely_root_layout);
        prefs = PreferenceHelper.getInstance(this);
    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        tagEdit.setOnClickListener(this);
        interests = new ArrayList<InterestBean>();
        checked = new ArrayList<Boolean>();
        // The adapter holds the same list objects, so filling interests and checked later changes
        // what the popup grid shows.
        tagAdapter = new InterestAdapter(interests, this, checked);
        CreateGroupFetchThread fetchThread = new CreateGroupFetchThread(this);
        fetchThread.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.txt_create:
                String groupName = groupNameEdit.getText().toString().trim();
                // The name is trimmed before this test, so a name of only spaces counts as empty.
                if ("".equals(groupName)) {
                    Toast.makeText(this, "请输入组名", Toast.LENGTH_SHORT).show();
                } else {
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("groupName", groupName));
                    RequestTask requestTask = new RequestTask(this,
                            "http://api.sample.example:8080/demoapi.php?apiName=checkGroupName&sID="
                                    + prefs.getString("sId", ""), this, params);
                    if (NetworkUtils.isNetworkAvailable(this)) {
                        requestTask.execute(BaseObject.class);
                    } else {
                        Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.img_edit_group_icon:
                // Request code 0 is the one onActivityResult sends to handleImageResult.
                startActivityForResult(new Intent(this, PopTakePicActivity.class), 0);
                break;
            case R.id.txt_choice_tag:
                showTagPopup();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    private void showTagPopup() {
        View tagLayout = this.getLayoutInflater().inflate(R.layout.popupwindow_set_taggrid, null);
        // A new popup is built on each tap, but it reuses tagAdapter, so earlier tag choices are
        // kept.
        tagPopup = new PopupWindow(tagLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tagPopup.setFocusable(true);
        tagPopup.setOutsideTouchable(true);
        // A background drawable is set together with outside touch, so a touch outside can dismiss
        // the popup.
        tagPopup.setBackgroundDrawable(new BitmapDrawable());
        tagGrid = (GridView) tagLayout.findViewById(R.id.set_taggrid);
        tagGrid.setOnItemClickListener(new CheckItemClickListener(this));
        tagGrid.setAdapter(this.tagAdapter);
        popupConfirm = (Button) tagLayout.findViewById(R.id.set_confirm);
        popupCancel = (Button) tagLayout.findViewById(R.id.set_cancel);
        tagPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
        popupConfirm.setOnClickListener(new TagConfirmListener(this));
        popupCancel.setOnClickListener(new DismissClickListener(this));
    }

    final void collectTags() {
        // Both strings are reset first, so each call rebuilds them from scratch. Example: checked
        // [true, false, true] with tag ids 3, 5 and 9 gives tagIds "3,9"; the comma is left out
        // before the first id.
        tagIds = "";
        tagNames = "";
        for (int i = 0; i < this.checked.size(); i++) {
            if (checked.get(i)) {
                if (StringUtils.isEmpty(tagIds)) {
                    tagIds += interests.get(i).getTag_id();
                    tagNames += interests.get(i).getTag_name();
                } else {
                    tagIds += "," + interests.get(i).getTag_id();
                    tagNames += "," + interests.get(i).getTag_name();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result (for example when the picker is cancelled) is ignored, so the icon stays
        // as it was.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    handleImageResult(data);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPause(this);
        StringUtils.hideSoftInput(this);
    }

    // saves the picked picture and shows a compressed copy as the group icon.
    private void handleImageResult(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            avatarBitmap = bundle.getParcelable("data");
            // The full-size bitmap is saved and its path kept before compressBitmap replaces
            // avatarBitmap with the smaller copy; onSuccess uses both.
            avatarPath = ImageUtils.saveBitmap(avatarBitmap, avatarDir);
            avatarBitmap = compressBitmap(avatarBitmap);
            BitmapDrawable avatarDrawable = new BitmapDrawable(avatarBitmap);
            avatarView.setImageDrawable(avatarDrawable);
        }
    }

    private Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Re-encodes as JPEG until the result is at most 500 KB, using the current quality each
        // pass and then lowering it by 10.
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        byte[] imgBytes = baos.toByteArray();
        ByteArrayInputStream isBm = new ByteArrayInputStream(imgBytes);
        BitmapFactory.Options bitmapFactoryOp = new BitmapFactory.Options();
        // Asks for a sample size that scales the shortest side toward 320 px; for 1280x960,
        // 960/320 gives 3. Sides under 640 give 0 or 1, which BitmapFactory treats as no
        // downscaling.
        bitmapFactoryOp.inSampleSize = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 320;
        return BitmapFactory.decodeStream(isBm, null, bitmapFactoryOp);
    }

    @Override
    public void onSuccess(BaseObject baseObject) {
        // Runs after the group-name check request succeeds; the extras carry what the user entered
        // to the next step.
        Intent intent = new Intent(this, SetTypeActivity.class);
        intent.putExtra("groupname", groupNameEdit.getText().toString());
        intent.putExtra("groupintro", introEdit.getText().toString());
        intent.putExtra("tags", tagIds);
        // The icon is sent only if a picture was picked and its save returned a non-empty path.
        if (avatarBitmap != null && !TextUtils.isEmpty(avatarPath)) {
            intent.putExtra("groupicon", ImageUtils.encodeImage(avatarPath, avatarBitmap, null));
        }
        startActivity(intent);
    }

    @Override
    public void onFailure(String result) {
        Toast.makeText(this, R.string.request_error, Toast.LENGTH_LONG).show();
    }

    @Override
    public BaseObject parseResponse(String response) {
        // The response body is not read; a successful request is enough to move on.
        return new BaseObject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }
}
