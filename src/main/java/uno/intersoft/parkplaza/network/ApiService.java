/*
 * Retrofit endpoints of the backend, each a Single of one parsed answer: reads are @GET queries,
 * changes are form-encoded @POST fields. Most changes answer an ArrivalDateResponse; login and
 * recoverPassword answer a LoginResult.
 */
package uno.intersoft.parkplaza.network;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import uno.intersoft.parkplaza.api.response.EndpointStatus;
import uno.intersoft.parkplaza.domain.entity.OrderEntity;
import uno.intersoft.parkplaza.domain.model.Category;
import uno.intersoft.parkplaza.domain.model.Company;
import uno.intersoft.parkplaza.domain.model.CountryResponse;
import uno.intersoft.parkplaza.domain.model.NotificationDto;
import uno.intersoft.parkplaza.domain.model.ReservationOptions;
import uno.intersoft.parkplaza.domain.model.Service2;
import uno.intersoft.parkplaza.model.ui.OrderNotifyInfo;
import uno.intersoft.parkplaza.network.response.ArrivalDateResponse;
import uno.intersoft.parkplaza.network.response.LoginResult;

/**
 * The backend's HTTP API, made by NetworkFactory.createService with the base URL that
 * ServiceLocator reads. Requests that need a session pass the token that log-in returned.
 */
public interface ApiService {

    /**
     * CountryUseCase asks for "EN" countries and keeps them until forceRefresh.
     */
    @GET("countries")
    Single<List<CountryResponse>> getCountries(@Query("lang") String lang);

    @GET("companies")
    Single<List<Company>> getCompanies(@Query("country") String countryName);

    /**
     * No country is sent; CategoriesUseCase caches the answer per companyId for getCategory.
     */
    @GET("categories")
    Single<List<Category>> getCategories(@Query("companyId") long companyId, @Query("devId") String deviceId,
                                         @Query("lang") String lang, @Query("devOs") String devOs, @Query("appId") int appId);

    /**
     * ServiceRepository sends 0 for lat and lon, and companyId before categoryId.
     */
    @GET("services")
    Single<List<Service2>> getServices(@Query("devId") String deviceId, @Query("companyId") long companyId,
                                       @Query("categoryId") long categoryId, @Query("lang") String lang,
                                       @Query("lat") float latitude, @Query("lon") float longitude);

    /**
     * Lists the entries under serviceParentId, the Service2 items whose parentId names that
     * service.
     */
    @GET("services/menu")
    Single<List<Service2>> getServiceMenu(@Query("parentId") long serviceParentId, @Query("lang") String lang);

    /**
     * UserUseCase keeps the token and room of this LoginResult only when status is 0.
     */
    @FormUrlEncoded
    @POST("login")
    Single<LoginResult> login(@Field("userName") String userName, @Field("password") String password,
                              @Field("devOs") String devOs, @Field("devId") String devId);

    /**
     * createUser always sends isTablet 0 and keeps the token of a status-0 answer.
     */
    @FormUrlEncoded
    @POST("register")
    Single<ArrivalDateResponse> register(@Field("userName") String userName, @Field("password") String password,
                                         @Field("name") String name, @Field("lastName") String lastName,
                                         @Field("phone") String phone, @Field("dateOfBirth") String dateOfBirth,
                                         @Field("devOs") String devOs, @Field("devId") String devId,
                                         @Field("isTablet") int isTablet);

    /**
     * Sets the password of a guest known by guid; registerUser keeps a status-0 answer's token.
     */
    @FormUrlEncoded
    @POST("loginWithGuid")
    Single<ArrivalDateResponse> loginWithGuid(@Field("userName") String userName, @Field("password") String password,
                                              @Field("devOs") String devOs, @Field("devId") String devId,
                                              @Field("guid") String guid);

    /**
     * PasswordRecoveryUseCase puts the e-mail in userName and sends password empty.
     */
    @FormUrlEncoded
    @POST("recoverPassword")
    Single<LoginResult> recoverPassword(@Field("userName") String userName, @Field("password") String password,
                                        @Field("devOs") String devOs, @Field("devId") String devId);

    /**
     * ParkingRepository sends the stored access token to end the session.
     */
    @FormUrlEncoded
    @POST("logout")
    Single<ArrivalDateResponse> logout(@Field("token") String token);

    /**
     * VehicleRepository sends DEV_OS as device, APP_ID as text in app, and isTablet 0.
     */
    @FormUrlEncoded
    @POST("devices")
    Single<ArrivalDateResponse> registerDevice(@Field("devId") String devId, @Field("pushToken") String pushToken,
                                               @Field("device") String device, @Field("app") String app,
                                               @Field("isTablet") int isTablet);

    /**
     * OrderRepository reuses the kept list unless refresh is true or refresh() cleared it.
     */
    @GET("orders")
    Single<List<OrderEntity>> getOrders(@Query("search") String search, @Query("devOs") String devOs,
                                        @Query("token") String token, @Query("appId") int appId,
                                        @Query("page") String page, @Query("userId") String userId,
                                        @Query("lang") String lang);

    /**
     * The whole body parses as one Integer, the order's status.
     */
    @GET("orders/status")
    Single<Integer> getOrderStatus(@Query("orderId") long orderId, @Query("token") String token,
                                   @Query("devOs") String devOs);

    /**
     * ReservationRepository.reserve orders one service by quantity; the answer's orderId names the
     * new order.
     */
    @FormUrlEncoded
    @POST("orders")
    Single<ArrivalDateResponse> createOrder(@Field("token") String token, @Field("serviceId") long serviceId,
                                            @Field("quantity") int quantity, @Field("date") String date,
                                            @Field("message") String message);

    /** Orders what was picked on a menu; items are "serviceId:quantity" pairs joined by commas. */
    @FormUrlEncoded
    @POST("orders/checkout")
    Single<ArrivalDateResponse> checkout(@Field("token") String token, @Field("items") String items,
                                         @Field("name") String name, @Field("phone") String phone,
                                         @Field("room") String room, @Field("message") String message);

    /**
     * Needs no token; the answer lists the times the service can be reserved.
     */
    @GET("services/reservations")
    Single<ReservationOptions> getReservationOptions(@Query("serviceId") long serviceId);

    /**
     * ChatRepository sends the stored access token as a query parameter.
     */
    @GET("messages")
    Single<List<OrderNotifyInfo>> getMessages(@Query("orderId") long orderId, @Query("token") String token);

    /**
     * ChatRepository also posts the returned message to SessionStore's message stream, reaching
     * its observers without a reload.
     */
    @FormUrlEncoded
    @POST("messages")
    Single<OrderNotifyInfo> postMessage(@Field("orderId") long orderId, @Field("token") String token,
                                        @Field("text") String text);

    /**
     * appId is a string here, unlike the int of getOrders; NotificationRepository keeps this list
     * for getNotification.
     */
    @GET("notifications")
    Single<List<NotificationDto>> getNotifications(@Query("lang") String lang, @Query("userId") String userId,
                                                   @Query("appId") String appId);

    /**
     * Asks the backend for one notification, unlike NotificationRepository.getNotification, which
     * reads the kept list.
     */
    @GET("notifications/details")
    Single<NotificationDto> getNotificationDetails(@Query("lang") String lang, @Query("id") String id,
                                                   @Query("userId") String userId, @Query("appId") String appId);

    /**
     * MobileKeyUseCase sends the stored access token and device id.
     */
    @GET("endpoint")
    Single<EndpointStatus> getEndpointStatus(@Query("token") String token, @Query("devId") String devId);

    /**
     * UpdateArrivalDateUseCase passes the date string as given, with the stored token.
     */
    @FormUrlEncoded
    @POST("arrivalDate")
    Single<ArrivalDateResponse> updateArrivalDate(@Field("token") String token, @Field("date") String date);
}
