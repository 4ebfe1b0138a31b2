package stubserver;

/** An area of the API (accounts, users, ...): registers its paths on the routes. */
interface Area {
    void register(Routes routes);
}
