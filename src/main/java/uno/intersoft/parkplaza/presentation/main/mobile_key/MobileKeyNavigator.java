/*
 * Adds scan start and stop and an endpoint-setup check to MobileKeyHost.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

public interface MobileKeyNavigator extends MobileKeyHost {

    void startScanning();

    boolean isEndpointSetupComplete();

    void stopScanning();
}
