/*
 * Models a comment and its replies. The outer class holds one top-level comment plus a list of
 * CommentReply objects, and the nested static class holds each reply's own fields. Both classes
 * expose public fields alongside getters and setters that read and write those same fields, so a
 * direct assignment and a setter call are interchangeable. The outer class also implements
 * StatusHolder and stores an ExpandState through that interface's setter. Serializing a comment
 * writes its reply list too, which works as long as that list and its elements are serializable.
 */
package model;

import app.model.StatusHolder;
import app.model.kind.ExpandState;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CommentBean implements Serializable, StatusHolder {
    public String avatar;
    public String commentId;
    public String content;
    public String createTime;
    /**
     * isPraise is an int stored as given. No method here restricts it to particular values or
     * adjusts praiseCount when it changes.
     */
    public int isPraise;
    public int top;
    /**
     * pid and mid are ints here, while CommentReply stores pid and mid as Strings and gameId as an
     * int where this class uses a String, so copying values between the two levels needs a
     * conversion.
     */
    public int pid;
    public String nickname;
    public int mid;
    public int praiseCount;
    public String updateTime;
    public String userId;
    /**
     * replyCount is a separately stored number. Nothing here keeps it equal to list.size(), so a
     * comment can report 5 replies while its list holds 2 entries.
     */
    public int replyCount;
    public String userName;
    public String gameId;
    /**
     * createTimeUnix is an int kept next to the String createTime; the two are independent and
     * neither is derived from the other.
     */
    public int createTimeUnix;
    /**
     * Starts as an empty ArrayList, so a freshly built instance returns a non-null list from
     * getList. setList can replace it with any list, including null, and getList then returns that
     * value.
     */
    public List<CommentReply> list = new ArrayList<>();
    
    private ExpandState status;

    public String getAvatar() {
        return avatar;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateTimeUnix() {
        return createTimeUnix;
    }

    public String getGameId() {
        return gameId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Returns the live list, not a copy, so adding or removing replies through the result changes
     * this comment's list directly.
     */
    public List<CommentReply> getList() {
        return list;
    }

    public int getMid() {
        return mid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPid() {
        return pid;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    @Override
    public ExpandState getStatus() {
        return null;
    }

    public int getTop() {
        return top;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeUnix(int createTimeUnix) {
        this.createTimeUnix = createTimeUnix;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up in this comment.
     */
    public void setList(List<CommentReply> list) {
        this.list = list;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    @Override
    public void setStatus(ExpandState status) {
        this.status = status;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Holds one reply under a comment. Its identifiers id, pid and mid are Strings, and
     * currentLevel is stored as given with no range check.
     */
    public static final class CommentReply implements Serializable {
        public String avatar;
        public String content;
        public String createTime;
        public int isPraise;
        public int top;
        public String pid;
        public String id;
        public String nickname;
        public String mid;
        public int praiseCount;
        public int replyCount;
        public String replyNickname;
        public String updateTime;
        public String userId;
        public String username;
        public int gameId;
        public int mpUserId;
        public String parentContent;
        public int createTimeUnix;
        /**
         * pUserId and mpUserId are separate ints. Setting one never alters the other, and both
         * read 0 until assigned.
         */
        public int pUserId;
        public int currentLevel;

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateTimeUnix() {
            return createTimeUnix;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public int getGameId() {
            return gameId;
        }

        public String getId() {
            return id;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public String getMid() {
            return mid;
        }

        public int getMpUserId() {
            return mpUserId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentContent() {
            return parentContent;
        }

        public String getPid() {
            return pid;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public String getReplyNickname() {
            return replyNickname;
        }

        public int getTop() {
            return top;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public int getpUserId() {
            return pUserId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeUnix(int createTimeUnix) {
            this.createTimeUnix = createTimeUnix;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setGameId(int gameId) {
            this.gameId = gameId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setMpUserId(int mpUserId) {
            this.mpUserId = mpUserId;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParentContent(String parentContent) {
            this.parentContent = parentContent;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyNickname(String replyNickname) {
            this.replyNickname = replyNickname;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setpUserId(int pUserId) {
            this.pUserId = pUserId;
        }
    }
}
