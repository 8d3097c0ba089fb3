package cn.renrevan.commons.auth;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * 鉴权信息
 */
public class Credentials implements Serializable {

   
    /**
     * These key names define the JSON written by toJson and read by fromJson. Renaming one stops
     * stored JSON from mapping back onto the field.
     */
    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("refreshToken")
    public String refreshToken;
    @SerializedName("expiresAt")
    public Date expiresAt;
    @SerializedName("expiresIn")
    public int expiresIn;

    public Credentials(String accessToken, String refreshToken, Date expiresAt, int expiresIn) {

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresAt = expiresAt;
        this.expiresIn = expiresIn;

     

    }


    /**
     * Whether this credential is expired or not
     *
     * @return true if invalid or expired
     */
    public boolean isExpired() {
        // Drops the milliseconds from the current time, e.g. 1234567 ms becomes 1234000 ms.
        long nowMillis = (long) (Math.floor(new Date().getTime() / 1000) * 1000);
        // Five-minute safety margin: the credential counts as expired once its expiry is within
        // 300000 ms of now.
        Date skewed = new Date(nowMillis + 5 * 60 * 1000);
        Date shouldBeExpiredBy = new Date(nowMillis - 5 * 60 * 1000);

        // A missing expiresAt always counts as expired.
        return getExpiresAt() == null || skewed.after(getExpiresAt());
    }

    /**
     * A Credentials instance with values from json payload.
     *
     * @param json String of valid credentials json.
     * @return a Credentials instance
     * @throws JsonSyntaxException when json is unable to be processed.
     */
    public static Credentials fromJson(String json) throws JsonSyntaxException {
        // Fields absent from the JSON stay null or 0. Gson returns null, not an instance, for null
        // or empty input.
        return new Gson().fromJson(json, Credentials.class);
    }

    /**
     * The access token returned from the Authentication API.
     *
     * @return the access token string
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return Datetime token should expire
     */
    public Date getExpiresAt() {
        return expiresAt;
    }

    /**
     * @return int Timestamp for lifetime of token
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    /**
     * The refresh token associated with the access token which can be used to renew an expired access token.
     *
     * @return the refresh token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * Values of this instance in JSON format
     *
     * @return Valid jwt credentials
     */
    public String toJson() {
        return new Gson().toJson(this);
    }


   
}
