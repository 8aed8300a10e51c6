// Stand-in for Bmob's BmobUser: accounts are kept on this machine (in this process); sign-up,
// login by account and the current user work on them; a password reset by e-mail sends no mail,
// it is recorded in RESET_REQUESTS.
package cn.bmob.v3;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobUser extends BmobObject {
    /** E-mail addresses a password reset was asked for. */
    public static final List<String> RESET_REQUESTS = new ArrayList<>();
    private static BmobUser current;

    private String username;
    private String password;
    private String email;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private static BmobUser find(String account) {
        synchronized (ROWS) {
            for (BmobObject row : ROWS) {
                if (row instanceof BmobUser) {
                    BmobUser u = (BmobUser) row;
                    if (account != null && (account.equals(u.username) || account.equals(u.email))) return u;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> void signUp(SaveListener<T> listener) {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            listener.done(null, new BmobException(304, "username or password is null."));
        } else if (find(username) != null) {
            listener.done(null, new BmobException(202, "username '" + username + "' already taken."));
        } else {
            insert();
            current = this;
            listener.done((T) this, null);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void loginByAccount(String account, String password, LogInListener<T> listener) {
        // An account matches only by username or e-mail here; Bmob's loginByAccount also accepts a
        // mobile number.
        BmobUser u = find(account);
        if (u == null || password == null || !password.equals(u.password)) {
            listener.done(null, new BmobException(101, "username or password incorrect."));
        } else {
            current = u;
            listener.done((T) u, null);
        }
    }

    public static void resetPasswordByEmail(String email, UpdateListener listener) {
        BmobUser u = find(email);
        if (u == null || !email.equals(u.email)) {
            listener.done(new BmobException(205, "no user found with email '" + email + "'."));
        } else {
            synchronized (RESET_REQUESTS) {
                RESET_REQUESTS.add(email);
            }
            listener.done(null);
        }
    }

    /**
     * The current user lives only in a static field, so it is gone when the process ends, whereas
     * Bmob keeps the logged-in user cached on the device.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getCurrentUser(Class<T> cls) {
        return cls.isInstance(current) ? (T) current : null;
    }

    public static boolean isLogin() {
        return current != null;
    }

    public static void logOut() {
        current = null;
    }
}
