package e.v.a.b.d.live;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Mic users read from the "data" key, not "list".
 */
public class MicUsersResponse {

    @c_2(value = "data")
    public List<MicUser> micUsers;
}
