/*
 * Eagerly built singleton; the one instance exists from class load, and the private constructor
 * blocks any other.
 */
package api.rx;

public class AppSingleton {
    private static final AppSingleton INSTANCE = new AppSingleton();

    private AppSingleton() {}

    public static AppSingleton getInstance() {
        return INSTANCE;
    }
}
