package a.c.b;

public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    String a;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return a;
    }
}
