package service.core;

import android.content.Context;

import java.util.List;

/**
 * Provide the registered service information in the agc project.
 */
public interface ServiceProvider {
    /**
     * Initialize the service maintenance class.
     *
     * @param context Application context
     */
    void initialize(Context context);

    /**
     * Returns a collection of service registration information corresponding to the service registration data.
     * The service registration information may be dynamically generated and encapsulated using {@link ServiceDescriptor}.
     *
     * @param context Application context
     * @return A registered service information collection
     */
    List<ServiceDescriptor> getServices(Context context);
}
