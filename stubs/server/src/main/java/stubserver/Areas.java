package stubserver;

/**
 * The one place where the areas register their endpoints: one class per area, one line each.
 */
class Areas {
    static void registerAll(Routes routes) {
        new SystemArea().register(routes);
        new AccountArea().register(routes);
        new SignupArea().register(routes);
        new MainArea().register(routes);
        new UserArea().register(routes);
        CallArea calls = new CallArea();
        new ImArea(calls).register(routes);
        new AdArea().register(routes);
        calls.register(routes);
        new HomeArea().register(routes);
        new BlogArea().register(routes);
        new PayArea().register(routes);
        new MineArea().register(routes);
        new ConvArea().register(routes);
        new FastMatchArea().register(routes);
        new UploadArea().register(routes);
        new BoxArea().register(routes);
        new ChatSetArea().register(routes);
        new PhraseArea().register(routes);
        new ServiceArea().register(routes);
    }
}
