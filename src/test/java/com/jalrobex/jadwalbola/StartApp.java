/*
 * Runs as a test so that AgainstServer's setup serves stubs/sample first. It asserts nothing, so
 * it fails only if opening HomeAct throws.
 */
package com.jalrobex.jadwalbola;

import org.junit.Test;

/** The start: opens HomeAct against the content server's stand-in and prints the home list. */
public class StartApp extends AgainstServer {
	@Test
	public void start() {
		HomeAct act = open(HomeAct.class, null);
		System.out.println("Home list:");
		for (String title : titles(act.menulist)) System.out.println("  " + title);
	}
}
