package e.v.a.b.d.live;

import e.m.d.a.c_2;

import java.util.List;

/**
 * List of rooms read from the "data" key.
 */
public class LiveRoomListResponse {

    @c_2(value = "data")
    public List<LiveRoomDetail> rooms;
}
