/*
 * Holds one reply to a comment, mostly as public fields that callers set directly. It implements
 * the library's ExpandableStatusFix, so the expandable text view can keep this item's StatusType
 * on the bean through setStatus and getStatus.
 */
package com.galsavel.gameapp.bean;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

/**
 * 评论的子评论
 */

public class CommentChildBean implements ExpandableStatusFix{
    public String id;
    public String pid;
    public String content;
    public int createtime_unix;
    public String nickname ;
    public String mid;
    public String user_icon;
    public String username;
    public int reply_count;
    public int support;
    public int support_status;
    public int current_level;
    /**
     * status is the only private field and is reached only through the interface methods. It is
     * null until setStatus is called.
     */
    private StatusType status;
    public String createtime;
    public String game_id;
    public String parent_nickname;
    public String parent_content;


    /**
     * is_like is a public field, so getIs_like/setIs_like and direct field access read and write
     * the same value.
     */
    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int is_like;

    @Override
    public void setStatus(StatusType status) {
        this.status=status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
