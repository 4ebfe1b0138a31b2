package e.v.a.b.d.live;

import e.m.d.a.c_2;

import java.util.List;

/**
 * Mic users read from the "list" key; MicUsersResponse reads the same type from "data".
 */
public class MicListResponse {

    @c_2(value = "list")
    public List<MicUser> micUsers;
}
