/*
 * Starts the context, registers TaskBoardModel's JSON converters with Spring Data JDBC, and as the
 * library's example saves and loads a task board and prints a skills diff.
 */
package com.fs.ps.app;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fs.ps.app.domain.model.EmployeeModel.Skills;
import com.fs.ps.app.domain.model.annotation.ObjectComparatorFactory;
import com.fs.ps.app.domain.model.project.TaskBoardModel;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jdbc.core.JdbcAggregateTemplate;
import org.springframework.data.jdbc.core.convert.JdbcCustomConversions;

/**
 * Beyond booting Spring, main runs a small demo against the database, and the class supplies the
 * JDBC conversions bean.
 */
@SpringBootApplication
public class Application {

    public static void main(String[] args) {
        // The try-with-resources closes the context, and with it the data source, once the demo
        // output is printed.
        try (var context = SpringApplication.run(Application.class, args)) {
            var template = context.getBean(JdbcAggregateTemplate.class);
            // save returns the stored board with its generated id; the TreeMap iterates keys as 1
            // then 2, whereas Map.of alone has no fixed order.
            var board = template.save(TaskBoardModel.builder()
                    .name("Release 1.0")
                    .description("Ship the first release")
                    .employeeMapInfo(new TaskBoardModel.EmployeeMapInfo(new TreeMap<>(Map.of(1L, "Ann", 2L, "Bob"))))
                    .build());
            // findById reads the row back, so the employee map passes through both JSON
            // converters.
            System.out.println("Loaded board " + board.getId() + ": " + template.findById(board.getId(), TaskBoardModel.class));

            var java = new Skills.Skill("Java");
            var git = new Skills.Skill("Git");
            // Only the middle slot differs, SQL against Go, so the printed map should hold a
            // single secondarySkill entry.
            System.out.println("Skills diff: " + ObjectComparatorFactory.getComparator(Skills.class).compare(
                    new Skills(java, new Skills.Skill("SQL"), git),
                    new Skills(java, new Skills.Skill("Go"), git)));
        }
    }

    /**
     * Both converters share one plain ObjectMapper rather than the one Spring Boot configures, so
     * JSON here follows Jackson defaults.
     */
    @Bean
    JdbcCustomConversions jdbcCustomConversions() {
        var objectMapper = new ObjectMapper();
        return new JdbcCustomConversions(List.of(
                new TaskBoardModel.EmployeeMapToJsonConverter(objectMapper),
                new TaskBoardModel.JsonToEmployeeMapConverter(objectMapper)));
    }
}
