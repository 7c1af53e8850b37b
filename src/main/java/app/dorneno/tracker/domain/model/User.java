/*
 * Domain model of a user profile: a mutable holder of nullable text, flag and count fields plus
 * the id inherited from Selector, filled by one of two factories. Companion.fromObject builds it
 * from a network response, taking profile fields from its user part and counts from its stats
 * part. Companion.fromEntity copies the same fields one to one from a stored row. Neither factory
 * converts or defaults anything, so a null in the source stays null in the User. The static
 * fromObject and fromEntity methods forward to the single Companion instance, so callers can use
 * either form.
 */
package app.dorneno.tracker.domain.model;

import app.dorneno.tracker.data.local.entity.UserEntity;
import app.dorneno.tracker.data.remote.model.StatsObject;
import app.dorneno.tracker.data.remote.model.UserInfoObject;
import app.dorneno.tracker.data.remote.model.UserObject;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Every field is a boxed type and starts as null, so a User made with the no-argument constructor
 * has no values until a factory or setter fills them.
 */
public final class User extends Selector {
    private String avatarLarger;
    private String avatarMedium;
    private String avatarThumb;
    private Integer commentSetting;
    private Integer diggCount;
    private Integer duetSetting;
    private Integer followerCount;
    private Integer followingCount;
    private Boolean ftc;
    private Integer heart;
    private Integer heartCount;
    private String nickname;
    private Boolean openFavorite;
    private Boolean privateAccount;
    private Integer relation;
    private String secUid;
    private Boolean secret;
    private String signature;
    private Integer stitchSetting;
    private String uniqueId;
    private Boolean verified;
    private Integer videoCount;

    /**
     * Passes null, 1 and null to the Selector constructor; the id is set afterwards through the
     * inherited setId.
     */
    public User() {
        super(null, 1, null);
    }

    /**
     * Holds the two factories and keeps no state of its own; each call builds a new User, so calls
     * through the one shared instance do not affect each other.
     */
    public static final class Companion {
        /**
         * The user part and the stats part of the response are each read once; if either is null,
         * a NullPointerException is thrown at its first getter call.
         */
        public final User fromObject(UserInfoObject userInfoObject) {
            User user = new User();
            UserObject userObject = userInfoObject.getUser();
            // setId is inherited from Selector, so the profile's id is stored there, not in any
            // field declared in this class.
            user.setId(userObject.getId());
            user.setUniqueId(userObject.getUniqueId());
            user.setNickname(userObject.getNickname());
            user.setAvatarThumb(userObject.getAvatarThumb());
            user.setAvatarMedium(userObject.getAvatarMedium());
            user.setAvatarLarger(userObject.getAvatarLarger());
            user.setSignature(userObject.getSignature());
            user.setVerified(userObject.getVerified());
            user.setSecUid(userObject.getSecUid());
            user.setSecret(userObject.getSecret());
            user.setFtc(userObject.getFtc());
            user.setRelation(userObject.getRelation());
            user.setOpenFavorite(userObject.getOpenFavorite());
            user.setCommentSetting(userObject.getCommentSetting());
            user.setDuetSetting(userObject.getDuetSetting());
            user.setStitchSetting(userObject.getStitchSetting());
            user.setPrivateAccount(userObject.getPrivateAccount());
            // Counts come from a separate stats part of the response; heart and heartCount are
            // copied independently, and nothing keeps them equal.
            StatsObject stats = userInfoObject.getStats();
            user.setFollowingCount(stats.getFollowingCount());
            user.setFollowerCount(stats.getFollowerCount());
            user.setHeartCount(stats.getHeartCount());
            user.setVideoCount(stats.getVideoCount());
            user.setDiggCount(stats.getDiggCount());
            user.setHeart(stats.getHeart());
            return user;
        }

        /**
         * Sets the same fields as fromObject, but the stored row holds the counts itself, so no
         * stats part is read and a User from storage carries the same set of fields as one from
         * the network. A null entity throws NullPointerException at the first getter.
         */
        public final User fromEntity(UserEntity userEntity) {
            User user = new User();
            user.setId(userEntity.getId());
            user.setUniqueId(userEntity.getUniqueId());
            user.setNickname(userEntity.getNickname());
            user.setAvatarThumb(userEntity.getAvatarThumb());
            user.setAvatarMedium(userEntity.getAvatarMedium());
            user.setAvatarLarger(userEntity.getAvatarLarger());
            user.setSignature(userEntity.getSignature());
            user.setVerified(userEntity.getVerified());
            user.setSecUid(userEntity.getSecUid());
            user.setSecret(userEntity.getSecret());
            user.setFtc(userEntity.getFtc());
            user.setRelation(userEntity.getRelation());
            user.setOpenFavorite(userEntity.getOpenFavorite());
            user.setCommentSetting(userEntity.getCommentSetting());
            user.setDuetSetting(userEntity.getDuetSetting());
            user.setStitchSetting(userEntity.getStitchSetting());
            user.setPrivateAccount(userEntity.getPrivateAccount());
            // Counts are read straight from the row; a field added to User needs a line in both
            // factories, or Users from the two sources will differ.
            user.setFollowingCount(userEntity.getFollowingCount());
            user.setFollowerCount(userEntity.getFollowerCount());
            user.setHeartCount(userEntity.getHeartCount());
            user.setVideoCount(userEntity.getVideoCount());
            user.setDiggCount(userEntity.getDiggCount());
            user.setHeart(userEntity.getHeart());
            return user;
        }

        private Companion() {
        }

        /**
         * Ignores its marker argument and defers to the private constructor; this is the only
         * constructor callable from outside, and it is used once to create the shared Companion
         * field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * The single Companion instance, created when User is first loaded.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Companion.fromObject, as Kotlin calls it (User.fromObject).
     */
    public static User fromObject(UserInfoObject userInfoObject) {
        return Companion.fromObject(userInfoObject);
    }

    /**
     * Companion.fromEntity, as Kotlin calls it (User.fromEntity).
     */
    public static User fromEntity(UserEntity userEntity) {
        return Companion.fromEntity(userEntity);
    }

    public final String getAvatarLarger() {
        return avatarLarger;
    }

    public final void setAvatarLarger(String avatarLarger) {
        this.avatarLarger = avatarLarger;
    }

    public final String getAvatarMedium() {
        return avatarMedium;
    }

    public final void setAvatarMedium(String avatarMedium) {
        this.avatarMedium = avatarMedium;
    }

    public final String getAvatarThumb() {
        return avatarThumb;
    }

    public final void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public final Integer getCommentSetting() {
        return commentSetting;
    }

    public final void setCommentSetting(Integer commentSetting) {
        this.commentSetting = commentSetting;
    }

    public final Integer getDiggCount() {
        return diggCount;
    }

    public final void setDiggCount(Integer diggCount) {
        this.diggCount = diggCount;
    }

    public final Integer getDuetSetting() {
        return duetSetting;
    }

    public final void setDuetSetting(Integer duetSetting) {
        this.duetSetting = duetSetting;
    }

    public final Integer getFollowerCount() {
        return followerCount;
    }

    public final void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    public final Integer getFollowingCount() {
        return followingCount;
    }

    public final void setFollowingCount(Integer followingCount) {
        this.followingCount = followingCount;
    }

    public final Boolean getFtc() {
        return ftc;
    }

    public final void setFtc(Boolean ftc) {
        this.ftc = ftc;
    }

    public final Integer getHeart() {
        return heart;
    }

    public final void setHeart(Integer heart) {
        this.heart = heart;
    }

    public final Integer getHeartCount() {
        return heartCount;
    }

    public final void setHeartCount(Integer heartCount) {
        this.heartCount = heartCount;
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final Boolean getOpenFavorite() {
        return openFavorite;
    }

    public final void setOpenFavorite(Boolean openFavorite) {
        this.openFavorite = openFavorite;
    }

    public final Boolean getPrivateAccount() {
        return privateAccount;
    }

    public final void setPrivateAccount(Boolean privateAccount) {
        this.privateAccount = privateAccount;
    }

    /**
     * relation is kept as the raw integer from its source; this class gives no meaning to its
     * values.
     */
    public final Integer getRelation() {
        return relation;
    }

    public final void setRelation(Integer relation) {
        this.relation = relation;
    }

    public final String getSecUid() {
        return secUid;
    }

    public final void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public final Boolean getSecret() {
        return secret;
    }

    public final void setSecret(Boolean secret) {
        this.secret = secret;
    }

    public final String getSignature() {
        return signature;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final Integer getStitchSetting() {
        return stitchSetting;
    }

    public final void setStitchSetting(Integer stitchSetting) {
        this.stitchSetting = stitchSetting;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final Boolean getVerified() {
        return verified;
    }

    public final void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public final Integer getVideoCount() {
        return videoCount;
    }

    public final void setVideoCount(Integer videoCount) {
        this.videoCount = videoCount;
    }
}
