/*
 * Hosts a web page inside a ListFragment and keeps a top-bar back button in step with it.
 * onCreateView sets up the WebView with JavaScript, DOM storage and geolocation, then loads the
 * message-list URL built by loadUrlStr from the stored web URL and skey. A JSON string passed to
 * setJsValue shows or hides the back button. That button, like onKeyDownChild, steps back through
 * the WebView history. List clicks look up an ApprovalNews from the argument list and pass it to
 * the registered MyXddListItemClick. Downloads are handed to another app through ACTION_VIEW.
 */
package com.alvavel.oaclient.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hantian2018.hantianapp.R;
import com.alvavel.bpa.commonutils.others.MethodUtil;
import com.alvavel.bpa.commonutils.others.ToastUtil;
import com.alvavel.bpa.ui.widget.SlidingLinearLayout;
import com.alvavel.oaclient.TopBar;
import com.alvavel.oaclient.adapter.ApprovalNewsAdapter;
import com.alvavel.oaclient.bean.ApprovalNews;
import com.alvavel.oaclient.webview.MyWebChromeClient;
import com.alvavel.oaclient.webview.MyWebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XddFragment extends ListFragment implements
        MyWebChromeClient.OpenFileChooserCallBack {
    /**
     * Filled from the fragment arguments in onCreate and stays null when there are none;
     * onListItemClick indexes it by list position.
     */
    private List<ApprovalNews> news;
    private ApprovalNewsAdapter newsAdapter;
    private LinearLayout noNewsLinear;
    private SlidingLinearLayout newsSlidingLinearLayout;

    private WebView webView;
    private Button leftBtn;
    /**
     * Must be set through setMyXddListItemClick before any list item is clicked, because
     * onListItemClick calls it directly.
     */
    private MyXddListItemClick myXddListItemClick;

    public interface MyXddListItemClick {
        public void xddListItem(ApprovalNews an);
    }

    public void setMyXddListItemClick(MyXddListItemClick myXddListItemClick) {
        this.myXddListItemClick = myXddListItemClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_xdd, container,
                false);

        // The back button starts hidden, and only setJsValue makes it visible again.
        leftBtn = ((TopBar) view.findViewById(R.id.topbar_xdd)).getLeftBtn();
        leftBtn.setVisibility(View.INVISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        webView = (WebView) view.findViewById(R.id.wv);

        // Passes this fragment as the OpenFileChooserCallBack, so file-chooser requests from the
        // page arrive at the two callback methods below.
        webView.setWebChromeClient(new MyWebChromeClient(this));

        webView.setWebViewClient(new MyWebViewClient());

        webView.setDownloadListener(new MyWebViewDownLoadListener());

        // setWebContentsDebuggingEnabled exists from KitKat (API 19), and it is switched on only
        // when the app is built with FLAG_DEBUGGABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if ((0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)))
                WebView.setWebContentsDebuggingEnabled(true);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用支持javascript，设置为true
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every page load fetch from the network instead of reusing cached
        // responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDatabaseEnabled(true);
        // The geolocation database goes into the app-private "database" directory, created by
        // getDir if it is absent.
        String dir = getActivity().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

        // Loading starts as soon as the view is created, so the stored web URL and skey must
        // already be saved at this point.
        webView.loadUrl(loadUrlStr());
        return view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg,
                                        String acceptType) {
    }

    /**
     * Lollipop-and-later form of the chooser hook; the TargetApi(21) annotation matches the
     * FileChooserParams type it receives.
     */
    @TargetApi(21)
    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView,
                                                   ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        return true;
    }

    /**
     * With no history left, the hosting activity is finished, so on the first page the top-bar
     * button closes the screen.
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    public String loadUrlStr() {
        String webUrl = MethodUtil.readWebUrl(getActivity());
        String skey = MethodUtil.readSkey(getActivity());

        StringBuffer str = new StringBuffer();
        str.append(webUrl);
        str.append("/weixin/message/msg_new_list.jsp?skey=").append(skey)
                .append("&refer=new");

        return str.toString();
    }

    /**
     * 解析js传过来的值
     *
     * @param jsValue
     */
    public void setJsValue(String jsValue) {
        // Null or empty input leaves the button's visibility unchanged.
        if (jsValue == null || "".equals(jsValue)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsValue);
            // Only btnBackShow is read: {"btnBackShow":1} shows the button and {"btnBackShow":0}
            // hides it. A missing key changes nothing, and a value that is not an int throws
            // JSONException, which is printed and ignored.
            if (jsonObject.has("btnBackShow")) {
                if (jsonObject.getInt("btnBackShow") == 1) {
                    leftBtn.setVisibility(View.VISIBLE);
                } else {
                    leftBtn.setVisibility(View.INVISIBLE);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The clicked position indexes news directly, so the list shown must be in the same order
        // as news.
        ApprovalNews an = news.get(position);
        myXddListItemClick.xddListItem(an);
        super.onListItemClick(l, v, position, id);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null)
            news = (ArrayList<ApprovalNews>) b.getSerializable("");
    }

    /**
     * Returns true only for a BACK key-down while the WebView can step back, after doing so.
     * Otherwise it returns false and leaves the key to the caller; unlike goBack, it never
     * finishes the activity.
     */
    public boolean onKeyDownChild(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) { // 表示按返回键时的操作
                webView.goBack(); // 后退
                return true;
            }
        }
        return false;
    }

    /**
     * The download URL is opened with ACTION_VIEW in whatever app handles it. When no app does, a
     * short toast is shown instead of letting ActivityNotFoundException escape.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {

            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShortMessage(getActivity(), "没有可以打开此下载的应用");
            }

        }
    }
}
