/*
 * Stand-in for ShareSDK (sharing to WeChat/QQ through Mob's service, which can't be had here):
 * hands out a Platform per name; its shares never succeed by themselves (see Platform).
 */
package cn.sharesdk.framework;

public final class ShareSDK {
    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
