/*
 * Stores store, merchant, login and settings data in SharedPreferences through one shared helper
 * object. Objects and lists are turned into JSON strings with fastjson when saved and parsed back
 * when read, while flags are stored as plain booleans. The "store_list" file holds store info,
 * merchant info, phone and the password digest. The token, each flag, the call config, the
 * categories and the goods lists each have their own file. Every write uses apply(), so the disk
 * write happens later, but reads through the same preferences see the new value at once.
 */
package cn.lorrilia.aijia.alex;

import android.content.Context;
import android.text.TextUtils;

import cn.lorrilia.aijia.model.CallNumberConfigBean;
import cn.lorrilia.aijia.model.MerchantBaseInfoList;
import cn.lorrilia.aijia.model.StoreInfoBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.bean.GoodsListBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class StoreHelper {

    /**
     * Created on the first call to instance and reused afterwards, so the Context passed on any
     * later call is ignored.
     */
    private static StoreHelper INSTANCE;

    private Context context;

    private StoreHelper(Context context){
        // Keeps the application context, so the long-lived singleton does not hold an Activity
        // beyond its lifecycle.
        this.context = context.getApplicationContext();
    }

    public static StoreHelper instance(Context context){
        if (INSTANCE == null){
            INSTANCE = new StoreHelper(context);
        }
        return INSTANCE;
    }

    public void saveStoreInfo(StoreInfoBean storeInfoBean){
        String storeInfoJson = JSONObject.toJSONString(storeInfoBean);
        context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .edit().putString("store_info", storeInfoJson).apply();
    }

    public StoreInfoBean getStoreInfo(){
        String storeInfoJson = context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .getString("store_info", "");

        // An empty string means nothing was saved or clearStoreInfo ran, and this returns null
        // instead of parsing, so callers must check for null.
        return !TextUtils.isEmpty(storeInfoJson) ? JSON.parseObject(storeInfoJson, StoreInfoBean.class) : null;

    }

    public void clearStoreInfo() {
        // Removes only "store_info"; the merchant info, phone and password in the same
        // "store_list" file remain.
        context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .edit().remove("store_info").apply();
    }

    /**
     * Stored exactly as given. The two getters below parse it as MerchantBaseInfoList JSON.
     */
    public void saveMerchantBaseInfo(String merchantBaseInfo){
        context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .edit().putString("merchantBaseInfo", merchantBaseInfo).apply();
    }

    public String getMerchantBaseInfo(){
        return context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .getString("merchantBaseInfo", "");
    }

    public String getMerchantCodeForMerchantBaseInfo() {
        String merchantBaseInfoJson = getMerchantBaseInfo();
        String merchantCode = "";
        // With nothing saved this returns "" without parsing; otherwise the stored JSON is parsed
        // again on every call.
        if (!StringUtils.isEmpty(merchantBaseInfoJson)) {
            MerchantBaseInfoList merchantBaseInfo = JSON.parseObject(merchantBaseInfoJson, MerchantBaseInfoList.class);
            merchantCode = merchantBaseInfo.getMerchantCode();
        }
        return merchantCode;
    }
    /**
     * Works like getMerchantCodeForMerchantBaseInfo on the same saved string, but returns the
     * group code and "" when nothing is saved.
     */
    public String getGroupCodeForMerchantBaseInfo() {
        String merchantBaseInfoJson = getMerchantBaseInfo();
        String groupCode = "";
        if (!StringUtils.isEmpty(merchantBaseInfoJson)) {
            MerchantBaseInfoList merchantBaseInfo = JSON.parseObject(merchantBaseInfoJson, MerchantBaseInfoList.class);
            groupCode = merchantBaseInfo.getGroupCode();
        }
        return groupCode;
    }


    public void savePhone(String phoneNumber){
        context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .edit().putString("phone", phoneNumber).apply();
    }

    public String getPhone(){
        return context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .getString("phone", "");
    }

    /**
     * Keeps only the SHA-256 digest of the password, so getPassword returns that digest.
     */
    public void savePassword(String password){
        context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .edit().putString("password", EncryptUtils.encryptSHA256ToString(password)).apply();
    }

    /**
     * Returns the digest written by savePassword, not the plain password, or "" if none was saved;
     * to check a login, hash the entered password the same way and compare.
     */
    public String getPassword(){
        return context.getSharedPreferences("store_list", Context.MODE_PRIVATE)
                .getString("password", "");
    }

    public void saveToken(String token){
        // The token has its own "user_token" file, so clearing store info leaves it in place.
        context.getSharedPreferences("user_token", Context.MODE_PRIVATE)
                .edit().putString("token", token).apply();
    }

    public String getToken(){
        return context.getSharedPreferences("user_token", Context.MODE_PRIVATE)
                .getString("token", "");
    }

    public void saveVoicePlayer(boolean isVoicePlayer){
        context.getSharedPreferences("voice_player", Context.MODE_PRIVATE)
                .edit().putBoolean("voice", isVoicePlayer).apply();
    }

    public boolean getVoicePlayer(){
        // Each flag below lives in its own preference file and reads false until it is first
        // saved.
        return context.getSharedPreferences("voice_player", Context.MODE_PRIVATE)
                .getBoolean("voice",false);
    }

    public void saveReturnAmountVerify(boolean isReturnAmount){
        context.getSharedPreferences("return_amount", Context.MODE_PRIVATE)
                .edit().putBoolean("return", isReturnAmount).apply();
    }

    public boolean getReturnAmount(){
        return context.getSharedPreferences("return_amount", Context.MODE_PRIVATE)
                .getBoolean("return",false);
    }

    public void saveSwitchVersion(boolean isVersionToggle){
        context.getSharedPreferences("switch_version", Context.MODE_PRIVATE)
                .edit().putBoolean("version", isVersionToggle).apply();
    }

    public boolean getSwitchVersion(){
        return context.getSharedPreferences("switch_version", Context.MODE_PRIVATE)
                .getBoolean("version",false);
    }

    public void savePrivacy(boolean isPrivacy){
        context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .edit().putBoolean("is_privacy", isPrivacy).apply();
    }

    public boolean getPrivacy(){
        return context.getSharedPreferences("privacy", Context.MODE_PRIVATE)
                .getBoolean("is_privacy",false);
    }

    public void saveCallNumberConfig(CallNumberConfigBean bean) {
        String jsonString = JSON.toJSONString(bean);
        context.getSharedPreferences("call_config", Context.MODE_PRIVATE)
                .edit().putString("config", jsonString).apply();
    }

    public CallNumberConfigBean getCallNumber() {
        String jsonString = context.getSharedPreferences("call_config", Context.MODE_PRIVATE)
                .getString("config", "");
        // Unlike getStoreInfo, this returns a new default bean rather than null when nothing is
        // saved, so callers need no null check.
        return !StringUtils.isEmpty(jsonString) ? JSON.parseObject(jsonString, CallNumberConfigBean.class):new CallNumberConfigBean();

    }

    public void saveProductCategory(List<GoodsCategoryBean> categoryList) {
        context.getSharedPreferences("category_list", Context.MODE_PRIVATE)
                .edit().putString("category", JSON.toJSONString(categoryList)).apply();

    }


    public List<GoodsCategoryBean> getProductCategory() {
        String jsonString = context.getSharedPreferences("category_list", Context.MODE_PRIVATE)
                .getString("category", "");

        // There is no empty-string guard here, so when nothing was saved the "" default goes
        // straight to JSON.parseArray.
        return JSON.parseArray(jsonString, GoodsCategoryBean.class);

    }

    public void saveProductGood(String CategoryName,List<GoodsListBean> goodsListBeans) {
        // The category name is the preference key, so each category's goods are stored on their
        // own, and saving under an existing name replaces that list.
        context.getSharedPreferences("good_list", Context.MODE_PRIVATE)
                .edit().putString(CategoryName, JSON.toJSONString(goodsListBeans)).apply();
    }

    public List<GoodsListBean> getProductGood(String CategoryName) {
        String jsonString = context.getSharedPreferences("good_list", Context.MODE_PRIVATE)
                .getString(CategoryName, "");

        // Reads the list saved under this exact category name; an unknown name gives the ""
        // default and hits the same unguarded parse as getProductCategory.
        return JSON.parseArray(jsonString, GoodsListBean.class);

    }

}
