/*
 * Handles the "init" platform message by marking registration as initialised and then posting the
 * token and page URL to the plugin event centre as "message" events. The values come from the
 * launch notice held by the application. When that notice is missing or has neither value, a
 * redirect saved in shared preferences is posted instead and then erased.
 */
package cn.mivetia.yyny.plat.handler;

import android.text.TextUtils;
import android.util.Log;

import cn.mivetia.yyny.common.handler.YYPlatMsgRegistHandler;
import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.component.application.model.OtherAppNotice;

import com.absir.uniplugin.AbCenter;
import com.blankj.utilcode.util.SPUtils;
import com.ta.utdid2.android.utils.StringUtils;

public class InitHandler extends PlatMsgHandler {

    private static InitHandler INSTANCE = null;

    public static InitHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (InitHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new InitHandler();
                }
            }
        }
        return INSTANCE;
    }

    private InitHandler() {
        super("init");
    }

    @Override
    protected void msgHandler(String msgCode,String msgContent) {
        super.msgHandler(msgCode, msgContent);
        // Set before any early return, so the flag is raised even when no event is posted.
        YYPlatMsgRegistHandler.inited = true;
        OtherAppNotice notice = YYPlatApplication.notice;
        String token= notice == null ? null : notice.getData("token");
        String pageUrl = notice == null ? null : notice.getData("pageURL");
        Log.i("init_token","pageURL: "+pageUrl);
        // Fallback path, taken when there is no notice or both its token and page URL are empty. A
        // notice that has only one of the two values goes on to the branches below.
        if(notice == null ||(StringUtils.isEmpty(token) && StringUtils.isEmpty(pageUrl))){
            String redirectToken = SPUtils.getInstance().getString("redirectToken");
            String redirectPageUrl = SPUtils.getInstance().getString("redirectPageUrl");
            if(StringUtils.isEmpty(redirectPageUrl)){
                return;
            }
            // The page URL is known to be non-empty here, so the value is the token, a comma and
            // the URL. For example, token "t1" and URL "u1" give "t1,u1".
            String noticeRedirect = redirectToken + (StringUtils.isEmpty(redirectPageUrl) ? "" :( "," +redirectPageUrl));
            Log.i("noticeRedirect========","pageURL: "+redirectPageUrl);
            // Two events are posted in order: the token first, then the redirect.
            AbCenter.ME().postEvent("message", "atoken,"+redirectToken);
            AbCenter.ME().postEvent("message", "noticeRedirect,"+noticeRedirect);
            // Erased after posting so that a later init message does not post the same saved
            // redirect again.
            SPUtils.getInstance().put("redirectToken","");
            SPUtils.getInstance().put("redirectPageUrl","");
            return;
        }
        // The fallback has returned. With no page URL, an "atoken" event carries the token,
        // with null turned into "". Otherwise a "noticeRedirect" event carries "token,pageUrl".
        if(StringUtils.isEmpty(pageUrl)){
            // Only whether a token exists is logged, never its value.
            Log.i("atoken", TextUtils.isEmpty(token) ? "empty" : "present");
            if(TextUtils.isEmpty(token)){
                token = "";
            }
            AbCenter.ME().postEvent("message", "atoken,"+token);
        }else{
            String noticeRedirect = token + "," + pageUrl;
            AbCenter.ME().postEvent("message", "noticeRedirect,"+noticeRedirect);
        }
    }
}
