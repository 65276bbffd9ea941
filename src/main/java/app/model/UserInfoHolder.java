/*
 * Mutable wrapper for one UserInfoModel reference; the constructor and setter store whatever is
 * passed, including null, and the getter returns it unchanged.
 */
package app.model;

import com.gz.bird.model.UserInfoModel;

/**
 * 用户信息持有者
 */
public class UserInfoHolder {
    
    public UserInfoModel userInfo;
    
    public UserInfoHolder(UserInfoModel userInfoModel) {
        userInfo = userInfoModel;
    }
    
    public UserInfoModel getUserInfo() {
        return userInfo;
    }
    
    public void setUserInfo(UserInfoModel userInfoModel) {
        userInfo = userInfoModel;
    }
}
