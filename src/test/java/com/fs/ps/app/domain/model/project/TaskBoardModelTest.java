/*
 * Round-trips TaskBoardModel through the database in a full Spring Boot context, so the JSON
 * converters registered by Application are active, and checks TaskBoardInfo's builder copy and its
 * JSON form.
 */
package com.fs.ps.app.domain.model.project;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.Application;
import com.fs.ps.app.domain.model.project.TaskBoardModel.EmployeeMapInfo;
import com.fs.ps.app.domain.model.project.TaskBoardModel.TaskBoardInfo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.jdbc.core.JdbcAggregateTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

@SpringBootTest(classes = Application.class)
class TaskBoardModelTest {

    @Autowired
    JdbcAggregateTemplate template;

    @Autowired
    JdbcTemplate jdbc;

    /**
     * A single entry keeps the expected JSON free of key-order questions.
     */
    private final EmployeeMapInfo employees = new EmployeeMapInfo(Map.of(7L, "Ann"));

    @Test
    void saveWritesJsonAndDefaultsActive() {
        var id = template.save(TaskBoardModel.builder().name("Board").employeeMapInfo(employees).build()).getId();

        // Plain SQL reads the stored columns as written, skipping the converters.
        var row = jdbc.queryForMap("SELECT active, employee_map FROM fs_task_board_model WHERE id = ?", id);
        assertEquals(true, row.get("active"));
        // The Long key 7 becomes the JSON field name "7".
        assertEquals("{\"employees\":{\"7\":\"Ann\"}}", row.get("employee_map"));
    }

    @Test
    void loadReadsJsonBackOrEmptyWhenMalformed() {
        var id = template.save(TaskBoardModel.builder().employeeMapInfo(employees).build()).getId();
        assertEquals(employees, template.findById(id, TaskBoardModel.class).getEmployeeMapInfo());

        // A hand-inserted row with id -1 holds text that is not valid JSON.
        jdbc.update("INSERT INTO fs_task_board_model (id, employee_map) VALUES (?, ?)", -1L, "{not json");
        // Reading it yields an empty EmployeeMapInfo instead of failing the load.
        assertEquals(new EmployeeMapInfo(), template.findById(-1L, TaskBoardModel.class).getEmployeeMapInfo());
    }

    @Test
    void taskBoardInfoCopiesAndLeavesNullsOutOfJson() throws Exception {
        var info = TaskBoardInfo.builder().name("Board").active(true).build();
        // toBuilder makes a separate copy, so renaming it leaves info unchanged.
        var copy = info.toBuilder().name("Copy").build();

        // The unset description is left out of the JSON rather than written as null.
        assertEquals("{\"name\":\"Copy\",\"active\":true}", new ObjectMapper().writeValueAsString(copy));
        assertEquals("Board", info.getName());
    }
}
