/*
 * Mutable holder for login data in fourteen String fields, each with a getter and setter. The
 * constructor fills thirteen of them; users_id is left null and can only be filled afterwards
 * through setUsers_id. toString prints all fourteen. No field is validated, so nulls and empty
 * strings pass through unchanged.
 */
package com.melmero.smartparcel.login;

public class LoginModel {
    String sns_type;
    String access_token;
    /**
     * uuid and uid are independent fields with separate getters and setters; neither is derived
     * from the other.
     */
    String uuid;
    String uid;
    String nickname;
    String name;
    String birthday;
    String email;
    String device_id;
    String hp;
    String usergb;
    String gender;
    String profile_url;
    /**
     * The one field the constructor skips; it stays null until setUsers_id runs.
     */
    String users_id;

    /**
     * Arguments bind in declared field order. All thirteen are Strings, so a swapped pair such as
     * name and nickname still compiles and lands in the wrong field.
     */
    public LoginModel(String sns_type, String access_token, String uuid, String uid,
                      String nickname, String name, String birthday, String email,
                      String device_id, String hp, String usergb, String gender, String profile_url) {
        this.sns_type = sns_type;
        this.access_token = access_token;
        this.uuid = uuid;
        this.uid = uid;
        this.nickname = nickname;
        this.name = name;
        this.birthday = birthday;
        this.email = email;
        this.device_id = device_id;
        this.hp = hp;
        this.usergb = usergb;
        this.gender = gender;
        this.profile_url = profile_url;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getHp() {
        return hp;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfile_url() {
        return profile_url;
    }

    public String getSns_type() {
        return sns_type;
    }

    public String getUid() {
        return uid;
    }

    public String getUsergb() {
        return usergb;
    }

    /**
     * Returns null for any instance whose users_id was never set after construction.
     */
    public String getUsers_id() {
        return users_id;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Each setter overwrites its field with no checks, so passing null clears the stored value.
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProfile_url(String profile_url) {
        this.profile_url = profile_url;
    }

    public void setSns_type(String sns_type) {
        this.sns_type = sns_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsergb(String usergb) {
        this.usergb = usergb;
    }

    /**
     * The only way to assign users_id, since the constructor does not take it.
     */
    public void setUsers_id(String users_id) {
        this.users_id = users_id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
	public String toString() {
		// Prints each field in quotes; a null field shows as 'null', indistinguishable from the
		// text null, and users_id appears last even when unset.
		return "LoginModel{" +
                "sns_type='" + sns_type + '\'' +
                ", access_token='" + access_token + '\'' +
                ", uuid='" + uuid + '\'' +
                ", uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", email='" + email + '\'' +
                ", device_id='" + device_id + '\'' +
                ", hp='" + hp + '\'' +
                ", usergb='" + usergb + '\'' +
                ", gender='" + gender + '\'' +
                ", profile_url='" + profile_url + '\'' +
                ", users_id='" + users_id + '\'' +
                '}';
	}
}
