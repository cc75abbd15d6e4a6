/*
 * Holds one comment for a comment-list detail as public fields, plus a private StatusType reached
 * through ExpandableStatusFix. It is Serializable and declares no serialVersionUID, so changing
 * its fields changes the computed one.
 */
package com.galsavel.gameapp.bean;

import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

import java.io.Serializable;

/**
 * 请求点击评论某一项，显示的评论列表详情bean
 */

public class CommentDetailBean implements Serializable,ExpandableStatusFix{
    public String comment_id;
    public String comment_content;
    public String nickname;
    public String user_name;
    public int comment_zan;
    public int support_status;
    public int comment_reply_count;
    public int createtime_unix;
    public String comment_time;
    public String user_icon;
    public String game_id;
    private StatusType status;

    /**
     * setStatus only stores the value. getStatus returns null until setStatus has been called.
     */
    @Override
    public void setStatus(StatusType status) {
        this.status=status;
    }

    @Override
    public StatusType getStatus() {
        return status;
    }
}
