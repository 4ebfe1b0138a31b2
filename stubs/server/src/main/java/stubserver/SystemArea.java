package stubserver;

import com.google.gson.JsonObject;

/** Start-up: the init config, the device registration, the backup-domain lookup. */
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
    }
}
