package com.bratevo.app.reader.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bratevo.app.reader.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Implements the WeChat SDK event handler. The intent WeChat starts this screen with is handed to
 * the SDK, which calls back onReq or onResp; both only print what they receive, and tapping
 * commit_layout closes this screen.
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry);
        // commit_layout in this layout must be a RelativeLayout, or this throws ClassCastException.
        RelativeLayout relativeLayout = findViewById(R.id.commit_layout);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The app holds no WeChat app id (PayUtils takes it from each order), so none is passed.
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    }

    @Override          //微信传递了数据过来,在这个方法中接受
    public void onReq(BaseReq baseReq) {
        System.out.println("baseReq:"+ baseReq.toString());
    }

    @Override            //sendReq后微信回调的数据
    public void onResp(BaseResp baseResp) {
        System.out.println("baseResp:"+ baseResp.toString());
    }
}
