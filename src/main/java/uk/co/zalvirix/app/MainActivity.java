/*
 * Activity whose behavior comes entirely from Capacitor's BridgeActivity, with nothing overridden
 * or added.
 */
package uk.co.zalvirix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
