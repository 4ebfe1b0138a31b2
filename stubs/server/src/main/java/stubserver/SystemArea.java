package stubserver;

import com.google.gson.JsonObject;

/** Start-up: the init config, the device registration, the backup-domain lookup, the user agreement and privacy pages. */
class SystemArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.add("/sys/init.php", call -> call.store.init);
        routes.add("/sys/init/abc.php", call -> {
            System.out.println("device: " + call.store.decrypt(call.get("device")));
            return new JsonObject();
        });
        routes.add("/bkdm.php", call -> {
            JsonObject domain = new JsonObject();
            domain.addProperty("domain", call.store.address);
            return domain;
        });
        routes.add("/help/policy", call -> page("用户协议", "使用本应用即表示你同意遵守本协议。"));
        routes.add("/help/privacy.php", call -> page("隐私权政策", "我们只为提供服务收集必要的信息。"));
    }

    static Html page(String title, String text) {
        return new Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>");
    }
}
