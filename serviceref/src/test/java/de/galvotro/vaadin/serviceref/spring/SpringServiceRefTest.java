/*
 * Starts a Spring Boot context from the nested App configuration and checks that a ServiceRef
 * field autowired into the Client bean returns the very GreetingService bean the test is given
 * directly. The ref is then put through Java serialization, and the copy read back must still
 * return a working service.
 */
package de.galvotro.vaadin.serviceref.spring;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.galvotro.vaadin.serviceref.ServiceRef;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;

@SpringBootTest(classes = SpringServiceRefTest.App.class)
class SpringServiceRefTest {

    public static class GreetingService {

        public String greet() {
            return "hello";
        }

    }

    public static class Client {

        /**
         * The field's type is the ref, not the service, so the service is reached only through
         * get().
         */
        @Autowired
        ServiceRef<GreetingService> greetingService;

    }

    @SpringBootApplication
    static class App {

        @Bean
        GreetingService greetingService() {
            return new GreetingService();
        }

        @Bean
        Client client() {
            return new Client();
        }

    }

    @Autowired
    Client client;

    @Autowired
    GreetingService greetingService;

    @Test
    void injectedRefLooksUpTheServiceBean() throws Exception {
        // assertSame rather than assertEquals: get() must return the singleton bean itself, not
        // another instance.
        assertSame(greetingService, client.greetingService.get());

        // The ref survives serialization and still finds the bean.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // Only the ref is written, not the Client that holds it.
            out.writeObject(client.greetingService);
        }
        try (ObjectInputStream in =
                new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The wildcard cast drops the type argument, so the result of get() needs its own cast
            // below.
            ServiceRef<?> copy = (ServiceRef<?>) in.readObject();
            assertEquals("hello", ((GreetingService) copy.get()).greet());
        }
    }

}
