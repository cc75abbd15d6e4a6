package model;

/**
 * One reply in the reply list of a comment, from the sub-list JSON: id, game_id, portrait,
 * content, nickname, parent_nickname (the user replied to), is_like, support (likes),
 * createtime_unix and current_level (1 answers the comment itself, deeper levels answer a reply).
 */
public final class ChildComment {
    public String id;
    public String gameId;
    public String avatar;
    public String content;
    public String nickname;
    public String parentNickname;
    public int isPraise;
    public int praiseCount;
    public int createTimeUnix;
    public int currentLevel;
}
