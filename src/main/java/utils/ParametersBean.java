/*
 * Plain holder for a login flag, a user id and a token.
 */
package utils;

public class ParametersBean {

    public boolean isLogin;

    public String userId;

    public String token;
}
