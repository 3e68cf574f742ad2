/*
 * Holds the mod id, the display name and one SLF4J logger named after the display name.
 */
package host.godlike.mc.examplemod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {
    public static final String MOD_ID = "godlikeadmod";
    public static final String MOD_NAME = "GodlikeAdMod";
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
