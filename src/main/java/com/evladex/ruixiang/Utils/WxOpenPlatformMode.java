/*
 * Wraps the WeChat OpenSDK IWXAPI handle to start WeChat login, open mini programs, share web
 * pages, text, images and mini-program cards, and start a payment. A single instance keeps the
 * IWXAPI passed to the first getInstance call, and every method sends its request through that
 * handle. Most methods first check that WeChat is installed and, if it is not, show a toast and
 * send nothing. The share methods use checkWxIsInstalled for this, while login and the
 * mini-program jumps check inline. Each share request is stamped with the current time in
 * milliseconds as its transaction.
 */
package com.evladex.ruixiang.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.bean.SocketWxRsp;

import org.greenrobot.eventbus.EventBus;

public class WxOpenPlatformMode {

    /**
     * Created lazily by getInstance and never replaced, so the IWXAPI it holds always comes from
     * the first call.
     */
    private static WxOpenPlatformMode ourInstance;

    private IWXAPI iwxapi;

    private WxOpenPlatformMode(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    /**
     * Double-checked creation: only the first call that finds no instance builds one, and the api
     * argument of any later call is ignored. If the first api passed is null, every later method
     * fails with a NullPointerException when it uses the handle.
     */
    public static WxOpenPlatformMode getInstance(IWXAPI api) {
        if (ourInstance == null) {
            synchronized (WxOpenPlatformMode.class) {
                if (ourInstance == null) {
                    ourInstance = new WxOpenPlatformMode(api);
                }
            }
        }
        return ourInstance;
    }


    /**
     * 微信登录方法
     * */
    public void wxLogin(){
        // When WeChat is missing, no auth request is sent; only the toast and the failure event
        // below happen.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("未安装微信,无法快速登录!");
            // The login failed: the login screen hides its loading view and enables the button again.
            EventBus.getDefault().post(new MessageEvent(Constance.MSG_LOGIN_FAILED));
        }else {
            // snsapi_userinfo asks for permission to read the user's profile, and the state string
            // comes back unchanged in WeChat's auth response.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "test_login";
            iwxapi.sendReq(req);
        }
    }


    /**
     * 跳转到小程序某个页面
     * @param path path下跳转到的小程序地址
     * */
    public void jumpTominiProgram(String path) {       //小程序跳转
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("未安装微信,无法跳转!");
        } else {
            // Opens the released build of the mini program named by userName, at the given page
            // path.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            req.path = path;
            iwxapi.sendReq(req);
        }
    }


    /**
     * 直接跳转到小程序主页
     * */
    public void jumpTominiProgram(){       //小程序跳转
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("未安装微信,无法跳转!");
        } else {
            // Works like the path overload, but it sets no path and names a different mini
            // program.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_OTHER_MINI_PROGRAM_ID";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            iwxapi.sendReq(req);
        }
    }

    /**
     * 微信分享链接
     * @param describe 描述
     * @param title 标题
     * @param thumb 缩略图
     * @param url 分享链接
     * */
    public void shareWeb(String title, String describe, Bitmap thumb, String url){
        // The scene is fixed to a chat session, so callers cannot pick Moments here, unlike
        // shareText and sharePic.
        if (checkWxIsInstalled()) {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
            msg.title = title;
            // An empty or null describe leaves the description unset rather than blank.
            if(!TextUtils.isEmpty(describe))
            {
                msg.description = describe;
            }
            if(thumb != null)
            {
                // The thumbnail is passed through PictureUtil.compressBitmap with 32 before use; a
                // null thumb sends the card without one.
                Bitmap thumbBmp = PictureUtil.compressBitmap(thumb,32);
                msg.setThumbImage(thumbBmp);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // The millisecond time serves as the transaction id, so two shares made in the same
            // millisecond carry the same id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = SendMessageToWX.Req.WXSceneSession;
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享文本内容
     * @param str 分享的文本字符
     * */
    public void shareText(String str, final int type){

        if (checkWxIsInstalled()) {
            WXTextObject wxTextObject = new WXTextObject();
            wxTextObject.text = str;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxTextObject;
            // The description is always this fixed text, whatever str holds.
            msg.description = "示例APP分享的红包";
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.transaction = String.valueOf(System.currentTimeMillis());
            // type goes straight into scene without any check, e.g. 0 for chat, 1 for Moments, 2
            // for Favorites, as listed on sharePic.
            req.scene = type;
            iwxapi.sendReq(req);
        }
    }


    /**
     * 分享本地图片资源
     * @param filePath 用作描述和TagName的文字
     * @param type
     *             public static final int WXSceneSession  = 0;   // 聊天界面
     *             public static final int WXSceneTimeline = 1;   // 朋友圈
     *             public static final int WXSceneFavorite = 2;   // 收藏
     * */
    public void sharePic(String filePath, int type){

        if (checkWxIsInstalled()) {
            // The image is always the bundled busshare1 drawable; filePath is used only as
            // description and tag-name text, never to load a file.
            Bitmap bitmap = BitmapFactory
                    .decodeResource(Utils.getApp().getResources(),R.drawable.busshare1);
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage msg = new WXMediaMessage();
            // 设置WXImageObject对象
            msg.mediaObject = imageObject;
            // 设置描述，可选
            msg.description = filePath;
            // 设置TagName，可选
            msg.mediaTagName = filePath;
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.scene = type;
            iwxapi.sendReq(req);
        }
    }

    /**
     * 分享到小程序
     * @param orderCode 红包订单号
     * @param shareType 分享类型
     * @param vipName 会员名
     * */
    public void shareToXprocedure(String orderCode, int shareType, String vipName){
        if (checkWxIsInstalled()) {
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            object.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;  // 正式版:0，测试版:1，体验版:2
            // The order code is appended as is, e.g. orderCode "A1" gives
            // /pages/bgc/open_redbag?key=A1.
            object.path = "/pages/bgc/open_redbag?key="+orderCode;            // 小程序路径
            LogUtils.d("分享红包,小程序path:"+object.path);

            WXMediaMessage msg = new WXMediaMessage(object);
            // A null vipName is concatenated as the text null.
            msg.title = vipName+"发送了一个红包,大家快来抢!";
            Bitmap thumb = BitmapFactory
                    .decodeResource(Utils.getApp().getResources(),R.drawable.share_redpkg_icon);
            msg.setThumbImage(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // WXSceneSession代表聊天窗口,WXSceneTimeline代表朋友圈
            iwxapi.sendReq(req);

        }
    }


    /**
     * 将商联卡转增给好友
     * @param cardid 卡号
     * @param VIPID 分享者ID
     * @param vipName 分享者name
     * */
    public void giveBizCard(int VIPID, int cardid, String vipName){
        if (checkWxIsInstalled()) {
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            object.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;  // 正式版:0，测试版:1，体验版:2
            // giveBizCard and giveBgCard build the same query and differ only in tab (1 here, 2
            // there), title and thumbnail; VIPID 5 and cardid 9 give
            // /pages/cardpack/share?isgiving=1&vipid=5&cardid=9&tab=1.
            object.path = "/pages/cardpack/share?isgiving=1&vipid="+VIPID+"&cardid="+cardid+"&tab=1";            // 小程序路径
            LogUtils.d("转赠商联卡,小程序path:"+object.path);

            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = vipName+"赠送给您一张示例商联卡,快来领取!";
            Bitmap thumb = BitmapFactory
                   .decodeResource(Utils.getApp().getResources(),R.drawable.busshare1);
            msg.setThumbImage(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // WXSceneSession代表聊天窗口,WXSceneTimeline代表朋友圈
            iwxapi.sendReq(req);

        }

    }


    /**
     * 将黑金卡转增给好友
     * @param cardid 卡号
     * @param VIPID 分享者ID
     * @param vipName 分享者name
     * */
    public void giveBgCard(int VIPID,int cardid, String vipName){
        if (checkWxIsInstalled()) {
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
            object.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;  // 正式版:0，测试版:1，体验版:2
            // tab=2 is the only difference from the giveBizCard path.
            object.path = "/pages/cardpack/share?isgiving=1&vipid="+VIPID+"&cardid="+cardid+"&tab=2";            // 小程序路径
            LogUtils.d("转赠黑金卡,小程序path:"+object.path);

            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = vipName+"赠送给您一张示例黑金卡,快来领取!";
            Bitmap thumb = BitmapFactory
                    .decodeResource(Utils.getApp().getResources(),R.drawable.blkshare1);
            msg.setThumbImage(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;  // WXSceneSession代表聊天窗口,WXSceneTimeline代表朋友圈
            iwxapi.sendReq(req);

        }
    }



    /**
     * 调用微信支付
     * @param wxdata 支付接口传回的数据
     * */
    public void wxPay(SocketWxRsp.DataBean wxdata){
        // Unlike the other methods, this one does not check that WeChat is installed, so no toast
        // ever shows. Every field is copied unchanged from the server payment data, except the
        // timestamp, which is turned into a string; a null wxdata throws.
        PayReq req = new PayReq();
        req.appId = wxdata.getAppid();
        req.partnerId = wxdata.getPartnerid();
        req.prepayId = wxdata.getPrepayid();
        req.packageValue = wxdata.getPackageX();
        req.nonceStr = wxdata.getNoncestr();
        req.timeStamp =String.valueOf(wxdata.getTimestamp());
        req.sign = wxdata.getSign();
        iwxapi.sendReq(req);
    }


    /**
     * 检查微信是否安装
     * */
    private boolean checkWxIsInstalled(){
        // Shows the toast and returns false when WeChat is absent, so callers skip building their
        // request.
        boolean b = true;
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtils.showLong("您未安装微信!");
            b = false;
        }
        return b;
    }
}
