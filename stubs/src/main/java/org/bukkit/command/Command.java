// Stand-in for the Bukkit API: not the real thing, only what the plug-ins and the stand-in server call.
package org.bukkit.command;

/** The command that the server hands to the plug-in; the plug-ins read only the label. */
public class Command {
}
