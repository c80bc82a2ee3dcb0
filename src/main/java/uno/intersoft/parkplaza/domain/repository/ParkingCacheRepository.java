/*
 * Declares no members, so it asks nothing of an implementation.
 */
package uno.intersoft.parkplaza.domain.repository;

public interface ParkingCacheRepository {
}
