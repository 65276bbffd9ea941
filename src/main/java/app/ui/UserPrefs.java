/*
 * Static helpers that store the user's status and nickname through SpUtils under fixed keys.
 * clearUserToken removes those two keys and the token key in one call.
 */
package app.ui;

import app.util.SpUtils;

public class UserPrefs extends app.util.UserPrefs {

	public static void saveStatus (int status)
	{
		SpUtils.put("status", Integer.valueOf(status));
	}

	public static void saveNickname (String nickname)
	{
		SpUtils.put("nickname", nickname);
	}

	public static String getNickname ()
	{
		return SpUtils.getString("nickname");
	}

	public static int getStatus ()
	{
		return SpUtils.getInt("status");
	}

	public static void clearUserToken ()
	{
		SpUtils.remove("sp_app_user_token");
		SpUtils.remove("status");
		SpUtils.remove("nickname");
	}
}
