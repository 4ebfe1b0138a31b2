package com.vivo.push;

/** Stand-in for the vivo push SDK: a command the push service sends to the app. */
public class PushCommand {
}
