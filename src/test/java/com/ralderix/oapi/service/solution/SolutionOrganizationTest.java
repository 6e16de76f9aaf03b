/*
 * Exercises the solution v1 organization calls for departments and users, all keyed by origin ids,
 * through the client shared by StubTest. Each test writes with an update call and then reads back
 * or updates again, so the checks rest on updates that create a record when it is new and merge
 * into it when it exists. The tests use distinct origin ids; dep-1 and dep-2 only appear in user
 * records as plain field values, so no test needs another test's data.
 */
package com.ralderix.oapi.service.solution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralderix.oapi.StubTest;
import com.ralderix.oapi.service.solution.v1.organization.model.*;
import com.ralderix.oapi.service.solution.v1.organization.resource.Department;
import com.ralderix.oapi.service.solution.v1.organization.resource.User;

import org.junit.jupiter.api.Test;

class SolutionOrganizationTest extends StubTest {

    private static Department departments() {
        return client.solution().v1().department();
    }

    private static User users() {
        return client.solution().v1().user();
    }

    private static ReadUserData readUser(String id) throws Exception {
        // Only the data is returned, so a failing reply's code is never checked here; tests that
        // expect a failure call ReadUser themselves.
        return users().ReadUser(ReadUserReq.builder().originUserId(id).build()).getData();
    }

    @Test
    void updateDepartment() throws Exception {
        int id = departments().UpdateDepartment(UpdateDepartmentReq.builder().originDepartmentId("dep-1").name("Sales").build()).getData().getDepartmentId();
        assertTrue(id > 0);
        // A second update of the same origin id with a new name must return the same numeric id,
        // showing that it renamed the department rather than creating another.
        assertEquals(id, departments().UpdateDepartment(UpdateDepartmentReq.builder().originDepartmentId("dep-1").name("Sales East").build()).getData().getDepartmentId());
    }

    @Test
    void readDepartment() throws Exception {
        // lead-1 is never created as a user; the test only checks that the lead id is stored and
        // read back unchanged.
        departments().UpdateDepartment(UpdateDepartmentReq.builder().originDepartmentId("dep-2").name("Support").leadOriginUserId("lead-1").build());
        ReadDepartmentData d = departments().ReadDepartment(ReadDepartmentReq.builder().originDepartmentId("dep-2").build()).getData();
        assertEquals("Support", d.getName());
        assertEquals("lead-1", d.getLeadOriginUserId());
    }

    @Test
    void readUser() throws Exception {
        users().UpdateUser(UpdateUserReq.builder().originUserId("user-1").name("Gus").originMainDepartmentId("dep-2").build());
        assertEquals("dep-2", readUser("user-1").getOriginMainDepartmentId());
        assertEquals("Gus", readUser("user-1").getName());
    }

    @Test
    void updateUser() throws Exception {
        users().UpdateUser(UpdateUserReq.builder().originUserId("user-2").name("Hal").originMainDepartmentId("dep-1").build());
        // This update leaves out the main department, and the check below expects dep-1 to
        // survive, so fields that are not sent must keep their stored values.
        assertEquals(0, users().UpdateUser(UpdateUserReq.builder().originUserId("user-2").name("Hal Jr").build()).getCode());
        assertEquals("Hal Jr", readUser("user-2").getName());
        assertEquals("dep-1", readUser("user-2").getOriginMainDepartmentId());
    }

    @Test
    void dimission() throws Exception {
        users().UpdateUser(UpdateUserReq.builder().originUserId("user-3").name("Ida").build());
        assertEquals(0, users().Dimission(DimissionReq.builder().originUserId("user-3").build()).getCode());
        // ReadUser is called directly because after a dimission the read must fail with a non-zero
        // code rather than return data.
        assertTrue(users().ReadUser(ReadUserReq.builder().originUserId("user-3").build()).getCode() != 0);
    }
}
