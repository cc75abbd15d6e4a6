/*
 * Account record that xUtils maps to the UserInfo table, keyed by username. getInfo builds one
 * from a JSON object field by field, and toString renders the fields for logging. It is
 * Serializable so it can be passed whole.
 */
package model;

import java.io.Serializable;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "UserInfo")
public final class UserInfo implements Serializable {
	
	
	/**
	 * Primary key with autoGen false. It must be set before saving, and records sharing a username
	 * share one key.
	 */
	@Column(name = "username", isId = true, autoGen = false)
	public String username;        // uid
	@Column(name = "email")
	public String email;           // 邮箱
	@Column(name = "mobile")
	public String mobile;          // 手机号
	@Column(name = "score")
	public int score;              // 积分
	/**
	 * Persisted as a column, so the token is stored in the database alongside the rest of the
	 * record.
	 */
	@Column(name = "token")
	public String token;           // token
	@Column(name = "nickname")
	public String nickname;        // 昵称
	@Column(name = "idcard")
	public String idcard;          // 身份证
	@Column(name = "realname") 
	public String realname;        // 真实姓名
	@Column(name = "portrait") 
	public String portrait;        // 头像
	/**
	 * Held as an int; the code here does not turn it into an absolute time.
	 */
	@Column(name = "expires_in")
	public int expires_in;         // token过期时间
	@Column(name = "has_password")
	public int has_password;       // 是否设置密码  1、已设置  0、未设置
	@Column(name = "reward_url")
	public String reward_url;      // 悬赏令页面
	@Column(name = "is_receive")
	public int is_receive;         // 是否领取认证礼包,0未领取，1已领取
	@Column(name = "is_bind_mobile")
	public int is_bind_mobile;     // 是否绑定手机,0未绑定，1有绑定
    @Column(name = "is_app_card")
    public int is_app_card;        // 是否绑定APP粉卡

	/**
	 * Reads each field by its JSON key through opt methods, so a missing key yields "" for String
	 * fields and 0 for int fields instead of throwing. Passing a null json throws
	 * NullPointerException on the first call.
	 */
	public static UserInfo getInfo(JSONObject json) {
		UserInfo userInfoBean = new UserInfo();

		userInfoBean.username = json.optString("username");
		userInfoBean.email = json.optString("email");
		userInfoBean.mobile = json.optString("mobile");
		userInfoBean.score = json.optInt("score");
		userInfoBean.token = json.optString("token");
		userInfoBean.nickname = json.optString("nickname");
		userInfoBean.idcard =json.optString("idcard");
		userInfoBean.realname =json.optString("realname");
		userInfoBean.portrait =json.optString("portrait");
		userInfoBean.expires_in = json.optInt("expires_in");
		userInfoBean.has_password = json.optInt("has_password");
		userInfoBean.reward_url = json.optString("reward_url");
		userInfoBean.is_receive = json.optInt("is_receive");
		userInfoBean.is_bind_mobile = json.optInt("is_bind_mobile");
        // The JSON keys match the column names one for one.
        userInfoBean.is_app_card = json.optInt("is_app_card");
		return userInfoBean;
	}
	
	
    @Override
       public String toString() {
             // is_app_card is the one field left out of this string.
             return "UserInfoBean{" +
                           "username='" + username + '\'' +
                           ", email='" + email + '\'' +
                           ", mobile='" + mobile + '\'' +
                           ", score=" + score +
                           ", token='" + token + '\'' +
                           ", nickname='" + nickname + '\'' +
                           ", idcard='" + idcard + '\'' +
                           ", realname='" + realname + '\'' +
                           ", portrait='" + portrait + '\'' +
                           ", expires_in=" + expires_in +
                           ", has_password=" + has_password +
                           ", reward_url=" + reward_url +
                           ", is_receive=" + is_receive +
                           ", is_bind_mobile=" + is_bind_mobile +
                           '}';
       }
}
