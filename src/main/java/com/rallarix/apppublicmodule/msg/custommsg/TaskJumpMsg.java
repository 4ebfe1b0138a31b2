package com.rallarix.apppublicmodule.msg.custommsg;

/**
 * Payload-free message tagged "user_task_jump_html"; only the tag distinguishes it.
 */
public class TaskJumpMsg extends BaseCustomMsg {

    public TaskJumpMsg() {
        super("user_task_jump_html");
    }
}
