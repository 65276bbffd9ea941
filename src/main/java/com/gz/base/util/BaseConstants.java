package com.gz.base.util;

import java.io.Serializable;

/**
 * base常量
 */
public class BaseConstants implements Serializable {

	// 当前app名称
	public static final String KEY_APP_CUR_NAME = "appCurName";
	// 当前app版本
	public static final String KEY_APP_CUR_VERSION = "appCurVersion";
	// 当前app版本号
	public static final String KEY_APP_CUR_VERSION_NUM = "appCurVersionNum";
	// 当前app code
	public static final String KEY_APP_CUR_CODE = "appCode";
	// app渠道标识
	public static final String KEY_APP_CHANNEL_FLAG = "channelFlag";
	// app内测标识 是否内测
	public static final String KEY_APP_BETA_FLAG = "appBetaFlag";
	// app异常是否发送服务器标识
	public static final String KEY_APP_EXCEPTION_SEND_FLAG = "exceptionSendFlag";

	// 当前手机设备标识
	public static final String KEY_PHONE_DEVICEID = "phoneDeviceId";
	// 当前手机IMSI
	public static final String KEY_PHONE_IMSI = "phoneImsi";
	// 当前手机push标识
	public static final String KEY_PHONE_PUSH_ID = "phonePushId";
	// 当前手机mac地址
	public static final String KEY_PHONE_MAC_ADDRESS = "phoneMacAddress";
	// 当前手机品牌
	public static final String KEY_PHONE_BRAND = "phoneBrand";
	// 当前手机型号
	public static final String KEY_PHONE_MODEL = "phoneModel";
	// 当前手机系统
	public static final String KEY_PHONE_SYS = "phoneSys";
	// 当前手机系统类型
	public static final String KEY_PHONE_SYS_TYPE = "phoneSysType";
	// 当前手机系统版本号
	public static final String KEY_PHONE_SYS_VERSION = "phoneSysVersion";

	// 当前得到的用户id
	public static final String SP_APP_USER_ID = "sp_app_user_id";
	// 当前得到的用户token
	public static final String SP_APP_USER_TOKEN = "sp_app_user_token";
	// 当前得到的appid
	public static final String SP_APP_ID = "sp_app_id";
	// 当前用户信息
	public static final String SP_APP_USER_BEAN = "sp_appuserbean";
	// 当前用户信息class
	public static final String SP_APP_USER_BEAN_CLASS = "sp_appuserbean_class";

	// request请求中当前网络情况
	public static final String KEY_PHONE_CUR_NET_WAY = "curNetWay";
	// request请求中当前网络ip
	public static final String KEY_PHONE_CUR_NET_IP = "curNetIp";
	// request请求中当前唯一标识
	public static final String KEY_PHONE_CUR_REQ_ID = "curReqId";

	//系统接口相关
	// uri中系统配置参数
	public static final String SI_REQ_REQ_PARAM = "reqparam";
	// uri中设备参数
	public static final String SI_REQ_APP_PARAM = "appparam";
	// uri中用户参数
	public static final String SI_REQ_USER_PARAM = "userparam";
	// uri中用户参数的分隔符
	public static final String SI_REQ_USER_PARAM_SPLIT = "#";


	// 阅读次数
	public static final String READ_COUNT = "reand_count";

}
