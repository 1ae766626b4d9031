package service.core;

import java.lang.reflect.Modifier;

import annotation.DefaultMarker;

/**
 * Service information descriptor, including service class and implement class
 */
public class ServiceDescriptor {
    /**
     * After build(), interfaceClass is never null and exactly one of instance or implClass is set.
     */
    private final Class<?> interfaceClass;
    private final Object instance;
    private final Class<?> implClass;
    /**
     * Not final because setDefault writes it after construction. Both constructors leave it false.
     */
    private boolean defaultFlag;

    private ServiceDescriptor(Class<?> interfaceClass, Class<?> clazz) {
        this.interfaceClass = interfaceClass;
        this.implClass = clazz;
        this.instance = null;
    }

    private ServiceDescriptor(Class<?> interfaceClass, Object instance) {
        this.interfaceClass = interfaceClass;
        this.implClass = null;
        this.instance = instance;

    }

    /**
     * Create a ServiceDescriptorBuilder with class
     *
     * @param clazz assign Class
     * @return ServiceDescriptorBuilder
     */
    public static ServiceDescriptorBuilder builderForClass(Class<?> clazz) {
        // The class serves as its own interface. It is the default only when it carries
        // DefaultMarker.
        return new ServiceDescriptorBuilder().setInterfaceClass(clazz).setImplClass(clazz)
                .setDefault(clazz.isAnnotationPresent(DefaultMarker.class));
    }

    /**
     * Create a ServiceDescriptorBuilder with interface class and implement class
     *
     * @param interfaceClass assign Class
     * @param implClass      assign implement class
     * @return ServiceDescriptorBuilder
     */
    public static ServiceDescriptorBuilder builderForInterface(Class<?> interfaceClass,
                                                              Class<?> implClass) {
        return new ServiceDescriptorBuilder().setInterfaceClass(interfaceClass).setImplClass(implClass)
                .setDefault(implClass.isAnnotationPresent(DefaultMarker.class));
    }

    /**
     * Create a ServiceDescriptorBuilder with interface class and instance
     *
     * @param interfaceClass assign Class
     * @param object         assign object
     * @return ServiceDescriptorBuilder
     */
    public static ServiceDescriptorBuilder builderForInstance(Class<?> interfaceClass,
                                                              Object object) {
        // Instance registrations are always marked default, whatever annotations the object's
        // class has.
        return new ServiceDescriptorBuilder().setInterfaceClass(interfaceClass).setInstance(object)
                .setDefault(true);
    }

    /**
     * Returns the external interface class corresponding to the service data information description class.
     *
     * @return Service interface class
     */
    public Class<?> getInterfaceClass() {
        return interfaceClass;
    }

    /**
     * The description class of the service data information corresponds to the service implementation instance.
     *
     * @return Service implementation instance
     */
    public Object getInstance() {
        return instance;
    }

    /**
     * Service implementation class corresponding to the metadata information description class of the service.
     *
     * @return Service implements class
     */
    public Class<?> getImplClass() {
        return implClass;
    }

    /**
     * Whether this service is marked as the default implementation.
     *
     * @return the default flag
     */
    public boolean isDefault() {
        return defaultFlag;
    }

    /**
     * Register information about the construction service.
     */
    public static class ServiceDescriptorBuilder {
        /**
         * These fields are public and can be assigned directly, bypassing the setters. build()
         * still validates them.
         */
        public Class<?> interfaceClass;
        public Object instance;
        public Class<?> implClass;
        private boolean defaultFlag;

        public ServiceDescriptor build() {
            if (interfaceClass == null) {
                // Must specify service class.
                throw new IllegalArgumentException("the interface parameter cannot be NULL");
            }
            // implClass takes precedence when both are set, and the instance is then dropped.
            if (implClass != null) {
                // Interfaces and non-public classes are rejected, so only public concrete types
                // are registered as implementations.
                if (implClass.isInterface() || !Modifier.isPublic(implClass.getModifiers())) {
                    throw new IllegalArgumentException(
                            "the clazz parameter cant be interface type or not public");
                }
                ServiceDescriptor request = new ServiceDescriptor(interfaceClass, implClass);
                ServiceDescriptor.setDefault(request, defaultFlag);
                return request;
            } else if (instance != null) {
                ServiceDescriptor request = new ServiceDescriptor(interfaceClass, instance);
                ServiceDescriptor.setDefault(request, defaultFlag);
                return request;
            } else {
                // Must specify the implementation class or service instance.
                throw new IllegalArgumentException("the clazz or object parameter must set one");
            }
        }

        public ServiceDescriptorBuilder setDefault(boolean isDefault) {
            this.defaultFlag = isDefault;
            return this;
        }

        public ServiceDescriptorBuilder setImplClass(Class<?> clazz) {
            this.implClass = clazz;
            return this;
        }

        public ServiceDescriptorBuilder setInstance(Object instance) {
            this.instance = instance;
            return this;
        }

        public ServiceDescriptorBuilder setInterfaceClass(Class<?> interfaceClass) {
            this.interfaceClass = interfaceClass;
            return this;
        }
    }

    private static boolean setDefault(ServiceDescriptor object, boolean isDefault) {
        object.defaultFlag = isDefault;
        return isDefault;
    }
}
