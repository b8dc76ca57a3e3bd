/*
 * Shows a modal notice whose text contains two HTML links, built from the agreement and
 * privacy-policy addresses in HttpConfig, and reports which of its two buttons was pressed. The
 * constructor inflates the layout through createView, which turns the HTML into spans with
 * getClickableHtml and setLinkClickable and wires both buttons to onClick. onClick passes the
 * choice to the listener given to setOnClickListener. The dialog never dismisses itself, so that
 * listener's owner has to close it.
 */
package com.bratevo.app.common.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bratevo.app.common.R;
import com.bratevo.app.common.config.HttpConfig;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    /**
     * Inside this class, OnClickListener means the nested interface declared below, not the one
     * inherited through Dialog. It stays null until setOnClickListener is called.
     */
    private OnClickListener onClickListener;
    private Button cancelButton;
    private Button submitButton;
    private TextView textView;

    public AgreementDialog(Context context) {
        super(context, R.style.AgreementDialog);
        createView(context, R.layout.dialog_agreement_layout);
    }

    public View createView(Context context, int res) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(res, null);
        setContentView(view);
        textView = view.findViewById(R.id.text_view);

        String message = "\ufeff感谢您使用七蜜阅读!为了向您提供最佳的漫画浏览及阅读服务，我们会根据您在使用七蜜阅读时的具体服务功能，收集您必要的设备信息以及您设备的相机权限、存储权限、麦克风等权限。当您在使用七蜜阅读具体功能时，我们需要获取您与该功能向对应的权限。未经您的同意，我们不会向第三方披露、共享或提供您的个人信息。您可以根据我们的操作指引，访问、更正、删除您的信息或撤销您的相关授权，同时七蜜阅读也提供了注销与投诉方式。您可阅读完整的<a href=\"" + HttpConfig.agreement_url + "\"><font color='#0000FF'>《七蜜阅读服务协议》</font></a>与<a href=\"" + HttpConfig.privacy_policy_url + "\"><font color='#0000FF'>《七蜜阅读隐私政策》</font></a>来了解关于您个人信息保护的详细内容";
        textView.setText(getClickableHtml(message));
        // LinkMovementMethod is what delivers taps on the link ranges to their ClickableSpan;
        // without it the links are drawn but do not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Together these stop outside touches and the back key from cancelling, so the notice only
        // goes away through code reacting to a button callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        cancelButton = view.findViewById(R.id.cancel_bt);
        submitButton = view.findViewById(R.id.submit_bt);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onBackPressed() {
        // Because setCancelable(false) was called, the inherited handler does not cancel, so
        // pressing back leaves the dialog open.
        super.onBackPressed();
        System.out.println("");
    }

    // 将html文本中的URLSpan替换为可点击的ClickableSpan
    private SpannableStringBuilder getClickableHtml(String html){
        // Html.fromHtml可以将html标签转换为Spanned
        Spanned spannedText = Html.fromHtml(html);
        // A mutable copy is needed because setLinkClickable adds new spans to it.
        SpannableStringBuilder  clickableHtmlBuilder = new SpannableStringBuilder(spannedText);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedText.length(), URLSpan.class);
        //循环遍历标签生成的URLSpan
        for(final URLSpan urlSpan : urls){
            //为每个链接添加点击事件
            setLinkClickable(clickableHtmlBuilder,urlSpan);
        }
        return  clickableHtmlBuilder;
    }

    /**
     * 设置点击事件
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan){
        // The new span reuses the link's exact range and flags so it covers the same characters.
        // The URLSpan is not removed, so both spans stay on that range.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //打印被点击的链接地址
                final String url = urlSpan.getURL();
                System.out.println(url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Leaving the inherited drawing in place keeps the standard link colour and
                // underline on the linked text.
                super.updateDrawState(ds);
            }
        };
        clickableHtmlBuilder.setSpan(clickableSpan,start,end,flags);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Cancel reports exit as true and submit reports false. Taps are dropped while no listener
        // has been set.
        if (v.getId() == R.id.cancel_bt) {
            if (onClickListener != null) {
                onClickListener.onCheck(true);
            }
        } else if (v.getId() == R.id.submit_bt) {
            if (onClickListener != null) {
                onClickListener.onCheck(false);
            }
        }
    }

    public interface OnClickListener {
        void onCheck(boolean exit);
    }
}
