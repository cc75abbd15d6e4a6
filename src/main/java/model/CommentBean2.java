/*
 * Plain data holder for one comment record. Every field is public and read or written directly,
 * with no validation or defaults beyond Java's zero and null. toString assembles a debug string
 * from the fields.
 */
package model;

public final class CommentBean2 {


    public int gameId;
    public String username;
    public String nickname;
    public String portrait;
    public String content;
    /**
     * The parent id is a String while gameId is an int, so comparisons must use equals rather than
     * ==.
     */
    public String pid;
    public int support;
    public String createtime;
    public String id;
    public int isLike;

    public String parentContent; // 父级内容
    /**
     * Stored as an int, so no value above 2147483647 can be held here.
     */
    public int createtimeUnix; // 创建时间戳
    public int isRead; // 是否已读(1:已读;0:未读)
    public String extra; // 额外信息
    public int currentLevel; // 当前等级
    /**
     * 0 is a rejected comment (ICommentedAdapter shows the rejection); a normal comment is non-zero.
     */
    public int overruleState; // 审核状态 (0:被驳回  非0:正常)
    public String overruleContent; // 审核意见


    @Override
    public String toString() {
        // The label printed is ICommentedBean, and the extra field is left out of the output.
        return "ICommentedBean{" +
                "game_id=" + gameId +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", portrait='" + portrait + '\'' +
                ", content='" + content + '\'' +
                ", pid=" + pid +
                ", support=" + support +
                ", createtime='" + createtime + '\'' +
                ", id='" + id + '\'' +
                ", is_like=" + isLike +
                ", parent_content='" + parentContent + '\'' +
                ", createtime_unix=" + createtimeUnix +
                ", is_read=" + isRead +
                ", current_level=" + currentLevel +
                ", overrule_state=" + overruleState +
                ", overrule_content=" + overruleContent +
                '}';
    }
}
