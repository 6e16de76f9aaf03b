/*
 * Exercises the organization v1 department and user endpoints of Client against the local server
 * started by StubTest. department() creates a department and returns its id. user() first creates
 * a department of its own, then a user whose main department it is, and returns the created user.
 * The server keeps records across the tests of the class, so each test uses its own token and
 * phone number, and list checks use contains or filters that match only that test's data.
 */
package com.ralderix.oapi.service.organization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralderix.oapi.StubTest;
import com.ralderix.oapi.service.organization.v1.model.*;
import com.ralderix.oapi.service.organization.v1.resource.Departments;
import com.ralderix.oapi.service.organization.v1.resource.Users;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class OrganizationV1Test extends StubTest {

    private static Departments departments() {
        return client.organization().v1().departments();
    }

    private static Users users() {
        return client.organization().v1().user();
    }

    /**
     * Callers pass 0 as the parent for a department with none above it, as "Head office" in
     * createDepartment.
     */
    private static int department(String name, int parent) throws Exception {
        return departments().create(CreateDepartmentReq.builder().name(name).parentDepartmentId(parent).build()).getData().getId();
    }

    private static User user(String token, String tel) throws Exception {
        // Each user gets a new department named after its token, so no two users here share a main
        // department.
        int dep = department("team of " + token, 0);
        return users().create(CreateUserReq.builder().uniqToken(token).name("name " + token).tel(tel).mainDepartmentId(dep).build()).getData();
    }

    @Test
    void createDepartment() throws Exception {
        int top = department("Head office", 0);
        Department child = departments().create(CreateDepartmentReq.builder().name("Branch").parentDepartmentId(top).build()).getData();
        // The child is created after its parent and gets a larger id. Its parent id reads back as
        // the one sent.
        assertTrue(child.getId() > top);
        assertEquals(top, child.getParentDepartmentId());
    }

    @Test
    void readDepartment() throws Exception {
        int id = department("Research", 0);
        Department d = departments().read(ReadDepartmentReq.builder().departmentId(id).build()).getData();
        assertEquals("Research", d.getName());
        // A freshly created department's status reports it as not deleted.
        assertEquals(false, d.getStatus().isDelete());
    }

    @Test
    void readDepartmentList() throws Exception {
        department("Listed", 0);
        // readlist has no filter and returns every department on the server, including other
        // tests' ones, so only membership is checked.
        List<String> names = departments().readlist(ReadDepartmentListReq.builder().build()).getData()
                .getDepartments().stream().map(Department::getName).collect(Collectors.toList());
        assertTrue(names.contains("Listed"));
    }

    @Test
    void createUser() throws Exception {
        User u = user("tok-1", "100");
        assertNotNull(u.getOpenUserId());
        assertEquals("name tok-1", u.getName());
    }

    @Test
    void readUser() throws Exception {
        User created = user("tok-2", "200");
        User u = users().read(ReadUserReq.builder().openUserId(created.getOpenUserId()).build()).getData();
        assertEquals("200", u.getTel());
        assertEquals(created.getMainDepartmentId(), u.getMainDepartmentId());
    }

    @Test
    void readUserList() throws Exception {
        User u = user("tok-3", "300");
        // One phone number is sent with an empty email array. The single match is this user
        // because no other test uses "300".
        List<User> found = users().readlist(ReadUserListReq.builder().tels(new String[]{"300"}).emails(new String[0]).build()).getData().getUsers();
        assertEquals(1, found.size());
        assertEquals(u.getOpenUserId(), found.get(0).getOpenUserId());
    }

    @Test
    void dimiss() throws Exception {
        User u = user("tok-4", "400");
        assertEquals(0, users().dimiss(DimissUserReq.builder().openUserId(u.getOpenUserId()).build()).getCode());
        // After dimiss, reading the user gives a nonzero code instead of the user, with no
        // exception.
        assertTrue(users().read(ReadUserReq.builder().openUserId(u.getOpenUserId()).build()).getCode() != 0);
    }

    @Test
    void readUseridByUniqtoken() throws Exception {
        User u = user("tok-5", "500");
        // The unknown token "missing" yields no entry, so two tokens give one user.
        List<User> found = users().readUseridByUniqtoken(ReadUseridByUniqtokenReq.builder().uniqTokens(new String[]{"tok-5", "missing"}).build()).getData().getUsers();
        assertEquals(1, found.size());
        assertEquals(u.getOpenUserId(), found.get(0).getOpenUserId());
    }
}
