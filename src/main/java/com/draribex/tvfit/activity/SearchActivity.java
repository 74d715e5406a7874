/*
 * Runs a video search screen driven by an on-screen keyboard. Key presses reach onclick through
 * ItemClickListener and edit the text field. Every change goes through onTextChanged, which
 * rejects input that is not alphanumeric and then runs a keyword search, or the hot-search request
 * when the text is empty. SearchResponseHandler and SearchResultCallback, both built with this
 * activity, receive the responses. The screen also offers the input app: onClick hands an
 * AppDownloadEvent to AppDownloader, and status updates reach the @Subscribe method while the
 * activity is registered with InstanceHolder between onResume and onPause.
 */
package com.draribex.tvfit.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.draribex.tvfit.R;
import com.draribex.tvfit.api.ApiClient;
import com.draribex.tvfit.shared.InstanceHolder;
import com.draribex.tvfit.helper.AppConfig;
import com.draribex.tvfit.helper.AppDownloader;
import com.draribex.tvfit.helper.AppHelper;
import com.draribex.tvfit.helper.MediaUtils;
import com.draribex.tvfit.helper.StringUtils;
import com.draribex.tvfit.model.AppDownloadEvent;
import com.draribex.tvfit.view.CircularProgressImageView;
import com.draribex.tvfit.view.ItemClickListener;
import com.draribex.tvfit.view.WkKeyboardView;
import com.draribex.tvfit.view.WukongGridLayout;
import com.torvizo.http.JsonCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchActivity extends BaseActivity implements TextWatcher,
        View.OnClickListener, View.OnFocusChangeListener, ItemClickListener {
    private EditText searchEdit;
    WukongGridLayout gridLayout;
    com.draribex.tvfit.model.VideoPlaylist playlist;
    String keyword;
    private View rootView;
    TextView emptyResultText;
    LayoutInflater inflater;
    TextView hotSearchText;
    DisplayImageOptions placeholderImage;
    private ImageView downloadIcon;

    private TextView downloadTitleText;

    private RelativeLayout progressLayout;
    private CircularProgressImageView progressView;
    private View searchItemView;

    /**
     * Field initializers run at construction, so both listeners exist before onCreate sends the
     * first request.
     */
    private JsonCallback hotSearchListener = new SearchResultCallback(this);


    private void startSearch() {
        // keyword keeps the text of the most recent search.
        keyword = searchEdit.getText().toString();
        ApiClient.getInstance().searchVideos(this, keyword,
                searchResultListener);
    }

    private com.loopj.android.http.AsyncHttpResponseHandler searchResultListener = new SearchResponseHandler(this);


    private boolean isAlphanumeric(CharSequence str) {
        // matches() needs the whole text to fit, so only one or more ASCII letters or digits pass:
        // "abc1" passes and "ab c" fails. Empty text fails too, but the caller checks for empty
        // text first.
        Pattern regex = Pattern.compile("^[A-Za-z0-9]+");
        Matcher m = regex.matcher(str);
        return m.matches();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @com.squareup.otto.Subscribe
    public void onAppDownloadStatusChange(com.draribex.tvfit.model.AppDownloadEvent e) {

        if (e == null) return;
        // Only events for the input app's package change the UI.
        if (getString(R.string.pkg_wkinput).equals(e.packageName)) {

            // Status values other than 0 to 5 leave the UI as it is. Values 0, 3 and 5 all restore
            // the download label and icon and hide the progress; 2 only hides the progress.
            switch (e.status) {
                case 0:
                    downloadIcon.setVisibility(View.VISIBLE);
                    downloadTitleText.setText(getString(R.string.download));
                    progressLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    progressLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    // downloading
                    downloadTitleText.setText(R.string.downloading);
                    progressLayout.setVisibility(View.VISIBLE);
                    // The event's progress is passed to the view unchanged.
                    progressView.setProgress(e.progress);
                    break;
                case 3:
                    downloadIcon.setVisibility(View.VISIBLE);
                    downloadTitleText.setText(getString(R.string.download));
                    progressLayout.setVisibility(View.GONE);
                    break;
                case 4:
                    // click open
                    downloadTitleText.setText(R.string.click_open);
                    downloadIcon.setVisibility(View.GONE);

                    progressLayout.setVisibility(View.GONE);
                    break;
                case 5:
                    downloadIcon.setVisibility(View.VISIBLE);
                    downloadTitleText.setText(getString(R.string.download));
                    progressLayout.setVisibility(View.GONE);
                    break;

            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_edit_item:
                // onCreate makes the field non-focusable. Clicking its container makes it editable
                // and forces the soft keyboard up.
                searchEdit.setEnabled(true);
                searchEdit.setFocusable(true);
                searchEdit.setClickable(true);
                searchEdit.requestFocus();
                InputMethodManager imm = ((InputMethodManager) searchEdit.getContext().getSystemService(INPUT_METHOD_SERVICE));
                imm.showSoftInput(searchEdit, InputMethodManager.SHOW_FORCED);
                // onFocusChange puts back selecter_edit_bg when the field loses focus.
                searchItemView.setBackgroundResource(R.drawable.selecter_edit_bg2);
                break;
            case R.id.activity_search_downlaad:
                // The event carries the app name, download URL and package; the package is the one
                // onAppDownloadStatusChange filters on.
                AppDownloadEvent appDownloadEvent = new AppDownloadEvent(getString(R.string.wkinput_appname), AppConfig.WKINPUT_DOWNLOAD_URL, getString(R.string.pkg_wkinput));
                AppDownloader.getInstance().install(this, appDownloadEvent);
                break;
            default:
                break;
        }


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        setContentView(R.layout.activity_search);
        hotSearchText = (TextView) findViewById(R.id.hot_search);
        WkKeyboardView keyboardView = (WkKeyboardView) findViewById(R.id.keyboard);
        keyboardView.setOnKeyClickListener(this);
        // The custom keyboard takes the first focus, so D-pad input goes to its keys, not to the
        // edit field.
        keyboardView.requestFocus();
        // Moving up from the keyboard and down from the results grid both lead to the edit
        // container.
        keyboardView.setNextfocusUp(R.id.search_edit_item);
        gridLayout = (WukongGridLayout) findViewById(R.id.search_item_gridlayout);
        gridLayout.setNextfocusDown(R.id.search_edit_item);
        placeholderImage = MediaUtils.buildDisplayOptions(R.drawable.placeholder);
        searchEdit = (EditText) findViewById(R.id.activity_search_txt);
        searchEdit.addTextChangedListener(this);
        searchEdit.setFocusable(false);
        searchEdit.setClickable(false);
        searchEdit.setOnFocusChangeListener(this);
        searchItemView = findViewById(R.id.search_edit_item);
        searchItemView.setOnClickListener(this);
        rootView = findViewById(R.id.root);
        emptyResultText = (TextView) findViewById(R.id.empty_search_result);
        View downloadButton = findViewById(R.id.activity_search_downlaad);
        downloadTitleText = (TextView) findViewById(R.id.download_input_title_txt);
        downloadIcon = (ImageView) findViewById(R.id.download_input);

        progressLayout = (RelativeLayout) findViewById(R.id.avtivity_search_progress);
        progressView = (CircularProgressImageView) findViewById(R.id.avtivity_search_progressbar);

        // The first label follows the install state; later changes come from
        // onAppDownloadStatusChange.
        if (AppHelper.isPackageInstalled(this, getString(R.string.pkg_wkinput))) {
            downloadTitleText.setText(getString(R.string.click_open));
            downloadIcon.setVisibility(View.GONE);
        } else {
            downloadIcon.setVisibility(View.VISIBLE);
            downloadTitleText.setText(getString(R.string.download));
        }


        downloadButton.setOnClickListener(this);
        // Hot searches load at once, before anything is typed.
        ApiClient.getInstance().requestHotSearch(this, hotSearchListener);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.activity_search_txt:
                if (!hasFocus) {
                    searchItemView.setBackgroundResource(R.drawable.selecter_edit_bg);
                }
                break;
            default:
                break;
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Service binding and bus registration are paired with onResume, so status events arrive
        // only while the screen is in front.
        AppDownloader.getInstance().unbindService(this);
        InstanceHolder.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppDownloader.getInstance().bindService(this);
        InstanceHolder.getInstance().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The background bitmap is loaded on every start and recycled in onStop.
        Bitmap bitmap = com.draribex.tvfit.helper.MediaUtils.loadRawBitmap(this, R.drawable.activity_base_bg);
        rootView.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    @Override
    protected void onStop() {
        super.onStop();
        MediaUtils.recycleViewBackground(rootView);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For invalid input, the characters just inserted (count of them at start) are deleted.
        // That deletion calls this method again with the earlier text, which passed before, so it
        // searches or asks for hot searches. For example, "ab" plus "-" gives delete(2, 3) and a
        // second call that searches "ab".
        if (!TextUtils.isEmpty(s) && !isAlphanumeric(s)) {
            Toast.makeText(this, R.string.letter_or_num, Toast.LENGTH_SHORT).show();
            searchEdit.getText().delete(start, start + count);
        } else {
            // Every accepted change sends a request, so each key press starts one search.
            if (!StringUtils.isEmptyOrNull(searchEdit.getText().toString())) {
                this.startSearch();
            } else {
                ApiClient.getInstance().requestHotSearch(this,
                        hotSearchListener);
            }
        }
    }

    @Override
    public void onclick(View v) {
        Editable editable = searchEdit.getText();

        if (editable == null) {
            return;
        }
        // This always equals the current length, so keys append at the end and not at the cursor.
        int start = searchEdit.getText().length() > 0 ? searchEdit.getText().length() : 0;

        switch (v.getId()) {
            case R.id.delete:
                if (searchEdit.getText().length() == 0) {
                    Toast.makeText(this, R.string.delete_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // Removes the last character; the text watcher then searches the shorter text,
                    // or asks for hot searches if the field is now empty.
                    editable.delete(searchEdit.getText().length() - 1, searchEdit.getText().length());
                }
                break;
            case R.id.clear_all:
                // Clearing calls onTextChanged with empty text, which reloads hot searches.
                editable.clear();
                break;
            case R.id.search:
                // The search key repeats the request for the current text; an empty field only
                // shows a toast.
                if (searchEdit.getText() != null && !StringUtils.isEmptyOrNull(searchEdit.getText().toString()))
                    startSearch();
                else Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
                break;
            default:

                // Any other key that is a TextView inserts its label, which onTextChanged then
                // checks.
                if (v instanceof TextView) {
                    TextView textView = (TextView) v;
                    editable.insert(start, textView.getText().toString());
                }

                break;

        }

    }

}
